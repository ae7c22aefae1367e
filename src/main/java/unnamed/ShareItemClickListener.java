/*
 * Handles taps on the share list: it shows a cancelable spinner dialog, stores it on
 * ShareActivity, and starts a ShareTask on a new thread with this listener and the tapped
 * position. Items of type 1 or 2 first require MyApplication.wxApi to be null or to report its app
 * installed; otherwise only the msg_share_installwx toast is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.calnonix.jiuyuan.client1907429.MyApplication;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.ShareActivity;

//---分享列表项点击事件监听器类---
public final class ShareItemClickListener implements OnItemClickListener {
	/**
	 * A package-visible final field that ShareTask can reach through the listener it receives.
	 */
	final ShareActivity activity;
	public ShareItemClickListener(ShareActivity shareActivity) {
		this.activity = shareActivity;
	}
	@SuppressWarnings("rawtypes")
	@Override
	public final void onItemClick(AdapterView av, View v, int pos, long id) {
		if ((ShareActivity.getShareItems(this.activity).get(pos).type == 1
						|| ShareActivity.getShareItems(this.activity).get(pos).type == 2)) {
			// A null wxApi lets type 1 and type 2 items through without the install check.
			if (MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
	            // A new dialog replaces the one stored on the activity on every tap, so the stored
	            // reference always points at the latest dialog.
	            ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
	            
	            // The dialog can be closed with back or by touching outside it, even while
	            // ShareTask is still running on its thread.
	            ShareActivity.getProgressDialog(this.activity).setCancelable(true);
	            ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
	            ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loadingstring1));
	            ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            ShareActivity.getProgressDialog(this.activity).show();
	    		
	            new Thread(new ShareTask(this, pos)).start();
			} else {
				/** 显示Toast. */
    			ShareActivity.showToast(this.activity, this.activity,
    					this.activity.getString(R.string.msg_share_installwx));
			}
		} else {
            // The same steps as the gated branch, applied to every other item type.
            ShareActivity.setProgressDialog(this.activity, new ProgressDialog(this.activity));
            
            ShareActivity.getProgressDialog(this.activity).setCancelable(true);
            ShareActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
            ShareActivity.getProgressDialog(this.activity).setMessage(this.activity.getString(R.string.loadingstring1));
            ShareActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
            ShareActivity.getProgressDialog(this.activity).show();
    		
            new Thread(new ShareTask(this, pos)).start();
		}
	}
}
