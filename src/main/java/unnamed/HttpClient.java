/*
 * Every public call goes through open, which redirects aliased hosts and sets timeouts, and then
 * through read. read checks the status, buffers the whole body in memory and always disconnects.
 * The static cache is the only shared state and is guarded by its own lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calnonix.jiuyuan.client1907429.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

/**
 * HTTP transport over HttpURLConnection: GET with a small in-memory cache, form POST (multipart
 * when files are sent), download to a file and bitmap download. Hosts listed in the string
 * resource HostAliases are sent to the server root. A status of 400 or more throws IOException.
 */
public final class HttpClient {
	/** url -> {Long time of fetch, String body} */
	private static final HashMap<String, Object[]> cache = new HashMap<>();

	/**
	 * GET as text. With useCache, a body fetched less than cacheTime seconds ago is returned again;
	 * bodies are kept only when cacheTime is above 0. The last argument changes nothing here.
	 */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean flag)
			throws IOException {
		// The lock covers only the lookup and the store, not the fetch. Two threads that miss at
		// the same time both fetch, and the later store wins.
		synchronized (cache) {
			Object[] hit = cache.get(url);
			// cacheTime * 1000L is computed as a long. Example with cacheTime 60: a body stored
			// 59,999 ms ago is returned, and one stored 60,000 ms ago is fetched again.
			if (useCache && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L) {
				return (String) hit[1];
			}
		}
		String body = new String(read(open(context, url)), "UTF-8");
		// A cacheTime of 0 or less stores nothing and leaves any older entry in place. Storing
		// happens even when useCache is false.
		if (cacheTime > 0) {
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), body });
			}
		}
		return body;
	}

	/**
	 * POST of params ("a=1&b=2" as built by the caller) plus the extras. Without a file extra the
	 * body is urlencoded; with one it is multipart/form-data, one part per field and file.
	 */
	public static String post(Context context, String url, String params, ActionExtra[] extras) throws IOException {
		HttpURLConnection conn = open(context, url);
		conn.setDoOutput(true);
		boolean multipart = false;
		for (ActionExtra extra : extras) {
			multipart |= extra.isFile;
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (!multipart) {
			// params is written exactly as given, and only the extra values are encoded, not their
			// keys. Example: params a=1 plus extra b with value x y give a=1&b=x+y.
			StringBuilder sb = new StringBuilder(params);
			for (ActionExtra extra : extras) {
				sb.append('&').append(extra.key).append('=').append(URLEncoder.encode(extra.value, "UTF-8"));
			}
			body.write(sb.toString().getBytes("UTF-8"));
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		} else {
			String boundary = "----ActionExtra" + System.currentTimeMillis();
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			// Multipart parts carry raw values, so each pair in params is decoded first. A piece
			// with no = or with an empty key is dropped, so a=1&b sends only a.
			for (String pair : params.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					part(body, boundary, pair.substring(0, eq), null);
					body.write(URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes("UTF-8"));
				}
			}
			for (ActionExtra extra : extras) {
				if (extra.isFile) {
					File file = new File(extra.value);
					part(body, boundary, extra.key, file.getName());
					// copy closes the file stream. The whole file sits in the in-memory body
					// before anything is sent.
					copy(new FileInputStream(file), body);
				} else {
					part(body, boundary, extra.key, null);
					body.write(extra.value.getBytes("UTF-8"));
				}
			}
			// Each part header starts with CRLF before its boundary, which ends the previous
			// part's data. This closing line ends the last part.
			body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		}
		OutputStream out = conn.getOutputStream();
		body.writeTo(out);
		out.close();
		return new String(read(conn), "UTF-8");
	}

	/** Saves the body at url to filePath and returns that path. */
	public static String download(Context context, String url, String filePath) throws IOException {
		File file = new File(filePath);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(read(open(context, url)));
		} finally {
			out.close();
		}
		return filePath;
	}

	/** Downloads and decodes an image; throws IOException when the body is no image. */
	public static Bitmap loadBitmap(Context context, String url) throws IOException {
		byte[] data = read(open(context, url));
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			throw new IOException("not an image: " + url);
		}
		return bitmap;
	}

	private static HttpURLConnection open(Context context, String url) throws IOException {
		URL u = new URL(url);
		if (Arrays.asList(context.getString(R.string.HostAliases).split(",")).contains(u.getHost())) {
			// Aliases come from the resource split on commas and must equal the host exactly;
			// spaces around a comma stay in the name. getFile keeps both path and query under the
			// server root.
			u = new URL(AppConfig2.getServerUrl(context, "") + u.getFile());
		}
		HttpURLConnection conn = (HttpURLConnection) u.openConnection();
		// The connection gets 15 seconds to connect and 30 seconds of wait on each read.
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		return conn;
	}

	private static byte[] read(HttpURLConnection conn) throws IOException {
		try {
			int code = conn.getResponseCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code + " " + conn.getURL());
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(conn.getInputStream(), out);
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	private static void part(ByteArrayOutputStream body, String boundary, String name, String fileName)
			throws IOException {
		// A file part adds a filename and an octet-stream type, while a field part carries only
		// its name.
		body.write(("\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
				+ (fileName == null ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: application/octet-stream")
				+ "\r\n\r\n").getBytes("UTF-8"));
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			// Reading stops when read returns 0 or less. Only the input stream is closed; the
			// caller keeps the output stream.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
