// Stand-in for the platform's content server, which can't be had: serves the app's endpoints from store.json.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the platform's web server, which can't be had: it serves the endpoints the client
 * calls from the data store stubs/contentserver/store.json (loaded from the class path; users,
 * logins, likes, favourites and new comments live in memory only). Binds 127.0.0.1 only.
 * Start alone: java -cp android-all.jar:target/classes contentserver.ContentServer [port, 8080].
 *
 * Every request may carry the common parameters LoginStr (empty or unknown = anonymous), SCID,
 * SoftID, Location. Page extension "aspx". Paths and parameters (GET; POST urlencoded or multipart):
 * /content/ZIDList.aspx      ZID (0 = startup config, else that channel in Items)
 * /utility/Notify.aspx       LastID, PageSize: notices with an ID above LastID, newest first
 * /content/List.aspx         ZID, ActionID (the list), SourceID, PageIndex (1-based), PageSize
 *                            (0 = 20), CataID (category; a list with LItems sends only those until one is chosen),
 *                            Key (search list); PageInfo + More
 * /content/Detail.aspx       ZID, ActionID, SourceID (the detail), UIControl, PicWidth, NoOptimize
 *                            (unless 1, the article pictures come scaled to PicWidth)
 * /content/ModulePage.aspx   ModuleID
 * /action/Show.aspx          ActionID (the form), ZID, SourceID
 * /action/Result.aspx        ActionID, ZID, SourceID, form fields by FormItem Key (files: any
 *                            part with a filename). ActionID 401 = like, 800 = favourite/follow
 *                            toggle, else the submit action of a stored form
 * /action/Catalog.aspx       ActionID, ZID, CataLogID, CataValue
 * /passport/UserLogin.aspx u, p; UserReg.aspx UserName, PassWord[, UserPhone, UserEmail];
 *   UserRegAuto.aspx DevName; UserPswEdit.aspx OldPassWord, NewPassWord; UserNameEdit.aspx
 *   PassWord, NewUserName
 * /content/NewCheck.aspx     ZID, LastID; /content/Share2ActionItem.aspx AIID (a list item's ID)
 * /utility/Update.aspx       Version (the client's; absent = 0); /pay/PayGet.aspx ActionID,
 *                            SourceID (the order), ZID, PayType (1, 2), UIControl
 * /utility/ImageShow.ashx    U, W, H, ShowOrg=1; any *.png|jpg|gif path: a solid picture, the
 *                            size from the W/H parameters or the last "WxH" in the path
 * /Jump.aspx?URL=            302 to URL; the store's Pages (HTML), /m/s<SCID>.aspx, /media/*,
 *                            /download/*. "{server}" in stored text becomes http://<Host>.
 * JSON keys: StatusInfo {Status, Message, NoRetry, ActionItems}; ActionItem {ZID, ActionID,
 * SourceID, ActionParam, ActionType (1 list, 2 detail, 3 form, 4 result, 10 web, ...), UIControl,
 * Title, URL, IMG, Summary, ModuleID, IsDefault, KeepHistory, CacheTime, ServerKey, LabelState}.
 */
public final class ContentServer implements HttpHandler {
	private static final String LOGIN = "Please log in first";
	private final HttpServer http;
	public final JSONObject store;
	private final Map<String, String> passwords = new HashMap<>(), logins = new HashMap<>();
	private final Map<String, Integer> likes = new HashMap<>();
	private final Set<String> marks = new HashSet<>();
	private final Random random = new Random();
	private int nextId = 10000;
	/** The address of every request in turn, for tests of what a client puts in it. */
	public final List<String> uris = new Vector<>();

	private ContentServer(int port) throws Exception {
		try (InputStream in = ContentServer.class.getResourceAsStream("store.json")) {
			store = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		JSONArray users = store.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++)
			passwords.put(users.getJSONObject(i).getString("UserName"), users.getJSONObject(i).getString("PassWord"));
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this);
		http.start();
	}

	public static ContentServer start(int port) throws Exception {
		System.setProperty("java.awt.headless", "true");
		return new ContentServer(port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://" + http.getAddress().getHostString() + ":" + port();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Content server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
	}

	@Override
	public synchronized void handle(HttpExchange ex) {
		try (ex) {
			Map<String, String> p = new HashMap<>();
			uris.add(ex.getRequestURI().toString());
			parse(ex.getRequestURI().getRawQuery(), p);
			if ("POST".equals(ex.getRequestMethod())) body(ex, p);
			String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
			String server = host == null ? baseUrl() : "http://" + host, type = "application/json; charset=utf-8";
			Object out = route(path, p, logins.get(p.getOrDefault("LoginStr", "")));
			if (out instanceof JSONObject || out instanceof String) {
				if (out instanceof String) type = "text/html; charset=utf-8";
				out = out.toString().replace("{server}", server).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/Jump.aspx") && p.containsKey("URL")) {
				ex.getResponseHeaders().set("Location", p.get("URL"));
				ex.sendResponseHeaders(302, -1);
				return;
			} else if (out != null) {
				type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".mp4") ? "video/mp4" : "image/png";
			}
			byte[] bytes = out == null ? ("Not found: " + path).getBytes(StandardCharsets.UTF_8) : (byte[]) out;
			ex.getResponseHeaders().set("Content-Type", out == null ? "text/plain; charset=utf-8" : type);
			ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
			ex.getResponseBody().write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Object route(String path, Map<String, String> p, String user) throws Exception {
		switch (path) {
		case "/content/ZIDList.aspx": return channels(num(p.get("ZID")));
		case "/utility/Notify.aspx": return notices(num(p.get("LastID")), Math.max(1, num(p.get("PageSize"))));
		case "/content/List.aspx": return list(p);
		case "/content/Detail.aspx": return optimize(detail(p.getOrDefault("SourceID", ""), user), p);
		case "/content/ModulePage.aspx": return lookup("ModulePages", p.get("ModuleID"), "Module page");
		case "/action/Show.aspx": return show(p);
		case "/action/Result.aspx": return result(num(p.get("ActionID")), p.getOrDefault("SourceID", ""), p, user);
		case "/action/Catalog.aspx": return catalog(p.getOrDefault("CataLogID", ""), p.getOrDefault("CataValue", ""));
		case "/passport/UserLogin.aspx":
			return p.getOrDefault("p", "").equals(passwords.get(p.getOrDefault("u", ""))) ? login(p.get("u"), "")
					: fail("Wrong user name or password");
		case "/passport/UserReg.aspx": return register(p.getOrDefault("UserName", ""), p.getOrDefault("PassWord", ""));
		case "/passport/UserRegAuto.aspx": {
			String name = p.getOrDefault("DevName", "user") + "_";
			int n = 1;
			while (passwords.containsKey(name + n)) n++;
			String pw = String.valueOf(100000 + random.nextInt(900000));
			return register(name + n, pw).put("UserName", name + n).put("PassWord", pw);
		}
		case "/passport/UserPswEdit.aspx":
			if (user == null) return fail(LOGIN);
			if (!passwords.get(user).equals(p.get("OldPassWord"))) return fail("Wrong password");
			if (p.getOrDefault("NewPassWord", "").isEmpty()) return fail("The new password is empty");
			passwords.put(user, p.get("NewPassWord"));
			return ok("Password changed");
		case "/passport/UserNameEdit.aspx": {
			String name = p.getOrDefault("NewUserName", "");
			if (user == null) return fail(LOGIN);
			if (!passwords.get(user).equals(p.get("PassWord"))) return fail("Wrong password");
			if (name.isEmpty() || passwords.containsKey(name)) return fail("User name " + name + " is taken");
			passwords.put(name, passwords.remove(user));
			logins.values().removeIf(user::equals);
			return login(name, "User name changed");
		}
		case "/content/NewCheck.aspx": {
			JSONObject newest = null;
			int count = 0;
			long last = num(p.get("LastID"));
			for (JSONObject item : allItems()) {
				if (item.optLong("ID") > last) count++;
				if (newest == null || item.optLong("ID") > newest.optLong("ID")) newest = item;
			}
			return ok("").put("LastID", String.valueOf(newest.optLong("ID"))).put("NewCount", count)
					.put("NewContent", count > 0 ? newest.optString("Title") : "").put("ZhuiType", count > 0 ? 1 : 0)
					.put("ZhuiID", newest.optLong("ID"));
		}
		case "/content/Share2ActionItem.aspx":
			for (JSONObject item : allItems())
				if (p.getOrDefault("AIID", "").equals(item.optString("ID")))
					return ok("").put("ActionItem", item.getJSONArray("ActionItems").get(0));
			return fail("Shared item " + p.get("AIID") + " not found");
		case "/utility/Update.aspx": {
			JSONObject u = store.getJSONObject("Update");
			if (!newer(u.getString("NewVersion"), p.getOrDefault("Version", "0"))) return fail("You have the newest version");
			return copy(u).put("StatusInfo", status(true, ""));
		}
		case "/pay/PayGet.aspx": {
			JSONObject order = store.getJSONObject("Orders").optJSONObject(p.getOrDefault("SourceID", ""));
			int type = num(p.get("PayType"));
			if (order == null) return fail("Order " + p.get("SourceID") + " not found");
			if (type != 1 && type != 2) return fail("Unknown pay type " + type);
			String no = p.get("SourceID") + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId++;
			return ok("").put("Items", store.get("PayChannels")).put("SignKey", store.getString("PaySignKey")).put("OrderInfo", type == 2 ? no
					: "out_trade_no=\"" + no + "\"&subject=\"" + order.getString("Title") + "\"&total_fee=\"" + order.getString("Price") + "\"");
		}
		case "/utility/ImageShow.ashx": {
			String u = p.getOrDefault("U", "");
			int[] o = size(u, 320, 240);
			int w = num(p.get("W")), h = num(p.get("H"));
			if ("1".equals(p.get("ShowOrg")) || w <= 0 && h <= 0) return image(o[0], o[1], u);
			return image(w > 0 ? w : h * o[0] / o[1], h > 0 ? h : w * o[1] / o[0], u);
		}
		default:
			if (path.matches(".*\\.(png|jpe?g|gif)")) {
				int[] s = size(path, num(p.get("W")), num(p.get("H")));
				return image(s[0] > 0 ? s[0] : 100, s[1] > 0 ? s[1] : 100, path);
			}
			if (path.startsWith("/media/") || path.startsWith("/download/"))
				return ("Stand-in file " + path).getBytes(StandardCharsets.UTF_8);
			JSONObject pages = store.getJSONObject("Pages");
			if (path.startsWith("/m/s") && path.endsWith(".aspx")) return pages.getString("/m/s").replace("{SCID}", path.substring(4, path.length() - 5));
			return pages.has(path) ? pages.getString(path) : null;
		}
	}

	private JSONObject channels(int zid) throws Exception {
		JSONArray all = store.getJSONArray("Channels");
		if (zid != 0) {
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("ZID") == zid) return ok("").put("Items", new JSONArray().put(all.get(i)));
			return fail("Channel " + zid + " not found");
		}
		JSONObject r = copy(store.getJSONObject("Config")).put("StatusInfo", status(true, "")).put("Items", all);
		String home = String.valueOf(r.remove("HomeModuleID"));
		if (store.getJSONObject("ModulePages").has(home)) r.put("ModulePage", lookup("ModulePages", home, ""));
		return r;
	}

	private JSONObject notices(int last, int size) throws Exception {
		JSONArray all = store.getJSONArray("Notices"), out = new JSONArray();
		for (int i = 0; i < all.length() && out.length() < size; i++)
			if (all.getJSONObject(i).getInt("ID") > last) out.put(all.get(i));
		return ok("").put("Items", out);
	}

	private JSONObject list(Map<String, String> p) throws Exception {
		String aid = p.getOrDefault("ActionID", ""), sid = p.getOrDefault("SourceID", ""), from;
		JSONObject def = store.getJSONObject("Lists").optJSONObject(aid);
		if (def == null) return fail("List " + aid + " not found");
		JSONArray all = new JSONArray();
		from = def.optString("From");
		if (from.equals("Search")) {
			String key = p.getOrDefault("Key", "").toLowerCase();
			for (JSONObject item : allItems())
				if (item.optString("Title").toLowerCase().contains(key)) all.put(item);
		} else if (!from.isEmpty()) {
			if (!store.getJSONObject(from).has(sid)) return fail("Content " + sid + " not found");
			all = store.getJSONObject(from).getJSONArray(sid);
		} else {
			JSONArray items = def.getJSONArray("CItems");
			for (int i = 0; i < items.length() && !(def.has("LItems") && !p.containsKey("CataID")); i++)
				if (!p.containsKey("CataID") || items.getJSONObject(i).optString("CataID").equals(p.get("CataID"))) all.put(items.get(i));
		}
		if (def.optBoolean("Random") && all.length() > 0) all = new JSONArray().put(all.get(random.nextInt(all.length())));
		int size = num(p.get("PageSize")) > 0 ? num(p.get("PageSize")) : 20, index = Math.max(1, num(p.get("PageIndex")));
		JSONObject r = page(all, index, size, aid, sid).put("Title", def.getString("Title"));
		for (String k : new String[] {"ActionItems", "LItems"})
			if (def.has(k) && !(k.equals("LItems") && p.containsKey("CataID"))) r.put(k, def.get(k));
		return r.put("StatusInfo", status(true, r.getJSONArray("CItems").length() == 0 ? "No content yet" : ""));
	}

	/** One page of rows as CItems, with PageInfo and, while pages remain, a More list action. */
	private static JSONObject page(JSONArray all, int index, int size, String aid, String sid) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++) rows.put(all.get(i));
		int count = Math.max(1, (all.length() + size - 1) / size);
		JSONObject r = new JSONObject().put("CItems", rows)
				.put("PageInfo", new JSONObject().put("PageIndex", index).put("PageCount", count).put("RecordCount", all.length()));
		return index < count ? r.put("More", new JSONObject().put("ActionType", 1).put("ActionID", num(aid)).put("SourceID", sid)) : r;
	}

	private JSONObject detail(String sid, String user) throws Exception {
		JSONObject r = lookup("Details", sid, "Content"), co = r.optJSONObject("CObject");
		JSONObject tweets = co == null ? null : co.optJSONObject("TweetDetail"), person = co == null ? null : co.optJSONObject("UserPage");
		if (tweets != null) {
			String[][] kinds = {{"Comments", "31", "CommentNumber"}, {"Forwards", "32", "ForwardNumber"}};
			for (String[] k : kinds) {
				JSONArray all = store.getJSONObject(k[0]).optJSONArray(sid);
				all = all == null ? new JSONArray() : all;
				tweets.put(k[0], page(all, 1, 20, k[1], sid));
				tweets.getJSONObject("Tweet").put(k[2], all.length());
			}
		}
		if (person != null) {
			JSONObject profile = person.getJSONObject("UserProfile"), count = profile.getJSONObject("Profile").getJSONObject("FollowerItem");
			profile.getJSONObject("Follow").put("Text", marks.contains(user + "\t" + sid) ? "Unfollow" : "Follow");
			for (String m : marks)
				if (m.endsWith("\t" + sid)) count.put("Count", count.getInt("Count") + 1);
		}
		return r;
	}

	/** Unless NoOptimize=1, the article's pictures come scaled to the PicWidth the client sent. */
	private static JSONObject optimize(JSONObject r, Map<String, String> p) throws Exception {
		int w = num(p.get("PicWidth"));
		if (!"1".equals(p.get("NoOptimize")) && w > 0 && r.has("OrgHTML"))
			r.put("OrgHTML", r.getString("OrgHTML").replaceAll("<img src=\"([^\"]*)\"", "<img src=\"{server}/utility/ImageShow.ashx?U=$1&W=" + w + "\""));
		return r;
	}

	private JSONObject show(Map<String, String> p) throws Exception {
		JSONObject r = lookup("Forms", p.getOrDefault("ActionID", ""), "Form");
		JSONArray actions = r.optJSONArray("ActionItems");
		for (int i = 0; actions != null && i < actions.length(); i++) {
			JSONObject a = actions.getJSONObject(i);
			if (!a.has("SourceID")) a.put("SourceID", p.getOrDefault("SourceID", ""));
			if (!a.has("ZID")) a.put("ZID", num(p.get("ZID")));
		}
		return r;
	}

	private JSONObject result(int aid, String sid, Map<String, String> p, String user) throws Exception {
		if (aid == 401) return ok("Liked, " + likes.merge(sid, 1, Integer::sum) + " in all").put("ActionItems", new JSONArray());
		if (aid == 800) {
			if (user == null) return fail(LOGIN);
			String key = user + "\t" + sid;
			return ok(marks.add(key) || !marks.remove(key) ? "Added to your favourites" : "Removed from your favourites")
					.put("ActionItems", new JSONArray());
		}
		JSONObject form = null;
		for (Iterator<String> it = store.getJSONObject("Forms").keys(); it.hasNext() && form == null;) {
			JSONObject f = store.getJSONObject("Forms").getJSONObject(it.next());
			JSONArray a = f.getJSONArray("ActionItems");
			for (int i = 0; i < a.length(); i++)
				if (a.getJSONObject(i).optInt("ActionID") == aid) form = f;
		}
		if (form == null) return fail("Action " + aid + " not found");
		StringBuilder text = new StringBuilder();
		JSONArray fields = form.getJSONArray("FormItems");
		for (int i = 0; i < fields.length(); i++) {
			JSONObject f = fields.getJSONObject(i);
			String v = p.getOrDefault(f.getString("Key"), "");
			if (v.isEmpty() && f.optBoolean("Required")) return fail(f.getString("Title") + " is required");
			text.append(f.getString("Title")).append(": ").append(labels(f, v)).append('\n');
		}
		String into = form.optString("Store");
		if (!into.isEmpty()) {
			if (user == null) return fail(LOGIN);
			if (!store.getJSONObject("Details").has(sid)) return fail("Content " + sid + " not found");
			JSONArray old = store.getJSONObject(into).optJSONArray(sid), all = new JSONArray();
			all.put(new JSONObject().put("ID", nextId++).put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("User", new JSONObject().put("Name", user).put("Avatar", "{server}/img/avatar_48x48.png"))
					.put("Parts", new JSONArray().put(new JSONObject().put("Text", p.get("Content")).put("Type", 0))));
			for (int i = 0; old != null && i < old.length(); i++) all.put(old.get(i));
			store.getJSONObject(into).put(sid, all);
			text.setLength(0);
			text.append("Posted");
		}
		JSONObject r = ok(text.toString().trim()).put("ActionItems", new JSONArray());
		if (form.has("Done")) r.getJSONObject("StatusInfo").put("ActionItems", new JSONArray().put(form.get("Done")));
		return r;
	}

	/** The submitted value in words: choice and tag values become their labels, files their size. */
	private String labels(JSONObject field, String value) throws Exception {
		JSONArray choices = new JSONArray(field.optJSONArray("Items") == null ? "[]" : field.getJSONArray("Items").toString());
		JSONObject cat = store.getJSONObject("Catalogs").optJSONObject(field.optString("CataLogID"));
		for (Iterator<String> it = cat == null ? null : cat.keys(); it != null && it.hasNext();) {
			JSONArray more = cat.getJSONArray(it.next());
			for (int i = 0; i < more.length(); i++) choices.put(more.get(i));
		}
		if (choices.length() == 0) return value;
		StringBuilder out = new StringBuilder();
		for (String v : value.split(","))
			for (int i = 0; i < choices.length(); i++)
				if (choices.getJSONObject(i).getString("Value").equals(v)) {
					out.append(out.length() > 0 ? ", " : "").append(choices.getJSONObject(i).getString("Text"));
					break;
				}
		return out.toString();
	}

	private JSONObject catalog(String id, String value) throws Exception {
		JSONObject cat = store.getJSONObject("Catalogs").optJSONObject(id);
		if (cat == null) return fail("Catalog " + id + " not found");
		return cat.has(value) ? ok("").put("Items", cat.get(value)) : fail("No choices for " + value);
	}

	private JSONObject register(String name, String pw) throws Exception {
		if (name.isEmpty() || pw.isEmpty()) return fail("User name and password are required");
		if (passwords.containsKey(name)) return fail("User name " + name + " is taken");
		passwords.put(name, pw);
		return login(name, "Registered as " + name);
	}

	private JSONObject login(String name, String message) throws Exception {
		String token = UUID.randomUUID().toString().replace("-", "");
		logins.put(token, name);
		return ok(message).put("LoginStr", token);
	}

	/** Every stored list row (the rows with an ID, the ones NewCheck and Share2ActionItem know). */
	private Iterable<JSONObject> allItems() throws Exception {
		java.util.List<JSONObject> out = new java.util.ArrayList<>();
		JSONObject lists = store.getJSONObject("Lists");
		for (Iterator<String> it = lists.keys(); it.hasNext();) {
			JSONArray items = lists.getJSONObject(it.next()).optJSONArray("CItems");
			for (int i = 0; items != null && i < items.length(); i++) out.add(items.getJSONObject(i));
		}
		return out;
	}

	private JSONObject lookup(String table, String id, String what) throws Exception {
		JSONObject found = store.getJSONObject(table).optJSONObject(id == null ? "" : id);
		return found == null ? fail(what + " " + id + " not found") : copy(found).put("StatusInfo", status(true, ""));
	}

	private static JSONObject copy(JSONObject o) throws Exception {
		return new JSONObject(o.toString());
	}

	private static JSONObject status(boolean ok, String message) throws Exception {
		return new JSONObject().put("Status", ok).put("Message", message).put("NoRetry", !ok).put("ActionItems", new JSONArray());
	}

	private static JSONObject ok(String message) throws Exception {
		return new JSONObject().put("StatusInfo", status(true, message));
	}

	private static JSONObject fail(String message) throws Exception {
		return new JSONObject().put("StatusInfo", status(false, message));
	}

	private static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
			if (d != 0) return d > 0;
		}
		return false;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** The last "WxH" in text, else the defaults. */
	private static int[] size(String text, int w, int h) {
		Matcher m = Pattern.compile("(\\d{1,4})x(\\d{1,4})").matcher(text);
		while (m.find()) {
			w = Integer.parseInt(m.group(1));
			h = Integer.parseInt(m.group(2));
		}
		return new int[] {w, h};
	}

	/** A PNG of one solid colour taken from the seed. */
	private static byte[] image(int w, int h, String seed) throws Exception {
		BufferedImage img = new BufferedImage(Math.max(1, Math.min(w, 2048)), Math.max(1, Math.min(h, 2048)), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((seed.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void parse(String query, Map<String, String> p) {
		for (String kv : query == null ? new String[0] : query.split("&")) {
			int i = kv.indexOf('=');
			String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
			try {
				v = URLDecoder.decode(v, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				// A raw value with a stray '%' stays as sent.
			}
			if (!k.isEmpty()) p.put(k, v);
		}
	}

	/** A POST body: urlencoded, or multipart where a file part counts as "<n> bytes". */
	private static void body(HttpExchange ex, Map<String, String> p) throws Exception {
		byte[] data = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (!type.startsWith("multipart/")) {
			parse(new String(data, StandardCharsets.UTF_8), p);
			return;
		}
		String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		for (String part : new String(data, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
			int i = part.indexOf("\r\n\r\n");
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
			if (i < 0 || !name.find()) continue;
			String head = part.substring(0, i), value = part.substring(i + 4).replaceAll("\r\n$", "");
			p.put(name.group(1), head.contains("filename=") ? value.length() + " bytes"
					: new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}
}
