/*
 * Runs on a worker thread. It finds the chosen ShareItem by position, sends to WeChat
 * synchronously for types 1 and 2, then returns to the UI thread to close the progress dialog and
 * act on the outcome.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.ShareActivity;

/** Sends the share screen's title, text and link to the chosen target, off the UI thread. */
final class ShareTask implements Runnable {
	private final ShareItemClickListener listener;
	private final int pos;

	ShareTask(ShareItemClickListener listener, int pos) {
		this.listener = listener;
		this.pos = pos;
	}

	@Override
	public void run() {
		final ShareActivity activity = listener.activity;
		final int type = ((ShareItem) ShareActivity.getShareItems(activity).get(pos)).type;
		// Type 3 skips WeChat and counts as sent. For types 1 and 2, doInBackground is called
		// directly on this thread and must return Boolean.TRUE, so null or false means failure;
		// type 2 passes true for the timeline flag.
		final boolean sent = type == 3 || Boolean.TRUE.equals(new WeChatShareTask(activity.imageUrl, activity.link, activity.description, activity.title, type == 2).doInBackground());
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareActivity.getProgressDialog(activity).dismiss();
				// Type 3 hands title and link to runTaskByPair and leaves the activity open. Other
				// types finish on success or show a toast on failure.
				if (type == 3)
					ActionLauncher.runTaskByPair(activity, activity.title, activity.link);
				else if (sent)
					activity.finish();
				else
					ShareActivity.showToast(activity, activity, activity.getString(R.string.errcode_unknown));
			}
		});
	}
}
