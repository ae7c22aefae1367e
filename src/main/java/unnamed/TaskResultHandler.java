/*
 * Expects msg.obj to be an Object[] holding the task and its result, and passes both to
 * BackgroundTask.finish; other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// The main-looper handler through which BackgroundTask results come back to the UI thread.
final class TaskResultHandler extends Handler {
	static final int MESSAGE_RESULT = 1;

	/**
	 * Bound to the main looper whichever thread constructs it; the byte argument is not used.
	 */
	TaskResultHandler(byte unused) {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == MESSAGE_RESULT) {
			Object[] data = (Object[])msg.obj;
			BackgroundTask.finish((BackgroundTask)data[0], data[1]);
		}
	}
}
