/*
 * Reads exactly length bytes from the stream, decodes them as UTF-8, and logs the text with its
 * command id.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/** The payload of a push packet: its length bytes after the header, read as UTF-8 text. */
public final class PayloadReader {
	public final String text;

	public PayloadReader(PushMessage message, DataInputStream in, short cmdId, short length) throws IOException {
		byte[] data = new byte[length];
		// readFully throws EOFException if the stream ends before length bytes arrive.
		in.readFully(data);
		this.text = new String(data, "UTF-8");
		ApiClient.log("TuisongService", "cmd " + cmdId + " payload = " + this.text);
	}
}
