/*
 * Shows a spinner, takes share text and subject from the execute arguments, then offers a
 * plain-text send chooser whose body fits the subject to a 140-character limit.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.calnonix.jiuyuan.client1907429.R;

final class ShareIntentTask extends AsyncTask {
	private ProgressDialog	progressDialog	= null;
	private Activity		activity		= null;
	private String			shareSubject	= "";

	public ShareIntentTask(Activity activity)	{
		this.activity = activity;

		progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return readShareArgs(params);
	}

	@Override
	protected final void onPostExecute(Object params) {
		String text = (String) params;

		progressDialog.dismiss();

		// Empty text, including the case where the arguments could not be read, closes the spinner
		// and shares nothing.
		if (!text.equals("")) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share2u)
					+ shareSubject);
			String msg = "";
			msg += activity.getString(R.string.messagestring1);

			// room left for the subject within 140 characters
			int len = 140 - (msg + text).length();
			if (len < 0)
				len = 0;

			if (len < shareSubject.length()) {
				String temp = shareSubject.substring(0, len);
				msg = temp + activity.getString(R.string.messagestring1);
			} else {
				msg = shareSubject + activity.getString(R.string.messagestring1);
			}

			intent.putExtra(Intent.EXTRA_TEXT, msg + text);
			activity.startActivity(Intent.createChooser(intent, activity
					.getString(R.string.sendmail)));
		}
	}

	private String readShareArgs(Object... params)	{
		String text = "";

		try	{
			// params[1] is read first, so if it is missing the exception skips the text, which
			// stays empty.
			shareSubject = params[1].toString();
			text = params[0].toString();
		} catch (Exception e) {}
		
		return text;
	}
}
