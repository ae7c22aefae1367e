/*
 * Handles a click on the list's load-more row in the full list view. It swaps the row's title and
 * summary for a loading indicator, advances the page and starts the view's load task on a new
 * thread.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.CListFullView;

final class LoadingClickListener implements View.OnClickListener {

    private ListAdapter adapter;

    LoadingClickListener(ListAdapter a) {
        this.adapter = a;
    }

    @Override
    public final void onClick(View v) {
        CListFullView.setLoading(this.adapter.view, false);
        // The views are looked up inside the clicked row, so only that row switches to its loading
        // state.
        v.findViewById(R.id.title).setVisibility(View.GONE);
        v.findViewById(R.id.summary).setVisibility(View.GONE);
        v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        // nextPage runs before the thread starts, so the task fetches the following page rather
        // than the current one.
        CListFullView.nextPage(this.adapter.view);
        new Thread(CListFullView.getLoadTask(this.adapter.view)).start();
    }
}
