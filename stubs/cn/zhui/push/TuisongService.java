// Stand-in for the socket push client (its push server can't be had): opens no socket. A packet the
// server would send is handed to receive(); it is parsed as a PushMessage, which drops queued messages
// with the same random id, and then queued.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Vector;

import unnamed.PushMessage;

public class TuisongService extends Service {
	public static final Vector<PushMessage> messageQueue = new Vector<PushMessage>();

	/** Test hook: one packet from the push server. */
	public static void receive(byte[] packet) {
		PushMessage message = new PushMessage();
		message.parse(packet);
		messageQueue.add(message);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
