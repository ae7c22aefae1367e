/*
 * Keeps the album counter text and the picture view's touch state in step with the gallery's
 * current selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.calnonix.jiuyuan.client1907429.AlbumActivity;

final class AlbumPageListener implements AdapterView.OnItemSelectedListener {


    private AlbumLayout layout;

    
    AlbumPageListener(AlbumLayout l, AlbumActivity a) {
        layout = l;
    }
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
                int position, long id) {
            // Only the first page leaves picView touchable; selecting any other position turns
            // touch off.
            if (position == 0) {
                layout.activity.picView.setTouchable(true);
            } else {
                layout.activity.picView.setTouchable(false);
            }
            // Position is zero-based, so selecting index 2 in a five-picture list shows "3/5".
            AlbumActivity.getNumberView(layout.activity).setText((position + 1) + "/" + AlbumActivity.getPicList(layout.activity).length);
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
