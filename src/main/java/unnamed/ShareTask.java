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
		final ShareActivity a = listener.activity;
		final int type = ((ShareItem) ShareActivity.getShareItems(a).get(pos)).type;
		final boolean sent = type == 3 || Boolean.TRUE.equals(new WeChatShareTask(a.imageUrl, a.link, a.description, a.title, type == 2).doInBackground());
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ShareActivity.getProgressDialog(a).dismiss();
				if (type == 3)
					ActionLauncher.runTaskByPair(a, a.title, a.link);
				else if (sent)
					a.finish();
				else
					ShareActivity.showToast(a, a, a.getString(R.string.errcode_unknown));
			}
		});
	}
}
