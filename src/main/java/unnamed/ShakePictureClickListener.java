/*
 * Click handler that gets the activity and the current entry through CShakeView's static accessors
 * on the refresher's view. It then launches that entry's first action with no target.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.view.CShakeView;

final class ShakePictureClickListener implements View.OnClickListener {
	private ShakeViewRefresher refresher;
	 
	ShakePictureClickListener(ShakeViewRefresher refresher) {
		this.refresher = refresher;
	}
	
	@Override
	public final void onClick(View v) {
		// Reads the entry at click time, so a later refresh's entry is used. Requires at least one
		// action.
		ActionLauncher.startAction(CShakeView.getActivity(refresher.view), CShakeView.getEntry(refresher.view).actions.get(0), null);
	}
	
}
