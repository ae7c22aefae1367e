/*
 * Inflates the image-upload action layout and exposes its parts as public fields: the upload area,
 * the select area, the preview image and the delete button. The owner toggles and fills these
 * parts; this class adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class ActionUploadImageView extends LinearLayout {

    public RelativeLayout uploadLayout;
    public RelativeLayout selectLayout;
    public ImageView showImage;
    public Button deleteButton;

    public ActionUploadImageView(ActionView actionview, Context context) {
        super(context);
        inflate(context, R.layout.action_uploadimg, this);
        // Both areas are RelativeLayouts in the inflated layout. The casts fail at construction if
        // the layout uses another type.
        this.uploadLayout = (RelativeLayout) findViewById(R.id.uploadimglayout);
        this.selectLayout = (RelativeLayout) findViewById(R.id.selectimglayout);
        this.showImage = (ImageView) findViewById(R.id.showimg);
        this.deleteButton = (Button) findViewById(R.id.delete);
    }
}
