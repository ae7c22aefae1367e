/*
 * Holds one server action as public fields, parses it from JSON with a default for every missing
 * key, and copies it. list turns a JSON array under a key into items, one ActionItem per element.
 * The JSON constructor reads each known key. copy makes a twin that can be changed without
 * touching the original.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One button, menu entry or click target sent by the server; ActionLauncher runs it.
 */
public final class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	public int zid = 0;
	public int actionId = 0;
	public String sourceId = "";
	public String actionParam = "";
	public int actionType = 0;
	public int uiControl = 0;
	public String title = "";
	public String url = "";
	public String imageUrl = "";
	public String summary = "";
	public int moduleId = 0;
	public boolean isDefault = false;
	/**
	 * The only flag whose default is true; an absent KeepHistory leaves it true.
	 */
	public boolean keepHistory = true;
	public int cacheTime = 0;
	public String serverKey = "";
	public int arrowState = 0;
	// set only on items the client builds itself
	public boolean isLocal = false;
	public boolean optionFlag = false;

	public ActionItem() {
	}

	/** The items under key, empty when it is absent. */
	static ArrayList<ActionItem> list(JsonData json, String key) throws JsonDataException {
		ArrayList<ActionItem> list = new ArrayList<>();
		// A missing key gives a null array, which ends the loop at once and returns an empty list;
		// an array of two elements gives two items.
		JsonDataArray array = json.has(key) ? json.getArray(key) : null;
		for (int i = 0; array != null && i < array.items.size(); i++)
			list.add(new ActionItem(array.getObject(i)));
		return list;
	}

	/**
	 * json must not be null. Absent keys keep the defaults above.
	 */
	public ActionItem(JsonData json) throws JsonDataException {
		// Some JSON keys differ from the field names: IMG fills imageUrl and LabelState fills
		// arrowState. isLocal and optionFlag are never read from JSON.
		this.zid = json.has("ZID") ? json.getInt("ZID") : 0;
		this.actionId = json.has("ActionID") ? json.getInt("ActionID") : 0;
		this.sourceId = json.has("SourceID") ? json.getString("SourceID") : "";
		this.actionParam = json.has("ActionParam") ? json.getString("ActionParam") : "";
		this.actionType = json.has("ActionType") ? json.getInt("ActionType") : 0;
		this.uiControl = json.has("UIControl") ? json.getInt("UIControl") : 0;
		this.title = json.has("Title") ? json.getString("Title") : "";
		this.url = json.has("URL") ? json.getString("URL") : "";
		this.imageUrl = json.has("IMG") ? json.getString("IMG") : "";
		this.summary = json.has("Summary") ? json.getString("Summary") : "";
		this.moduleId = json.has("ModuleID") ? json.getInt("ModuleID") : 0;
		this.isDefault = json.has("IsDefault") ? json.getBoolean("IsDefault") : false;
		this.keepHistory = json.has("KeepHistory") ? json.getBoolean("KeepHistory") : true;
		this.cacheTime = json.has("CacheTime") ? json.getInt("CacheTime") : 0;
		this.serverKey = json.has("ServerKey") ? json.getString("ServerKey") : "";
		this.arrowState = json.has("LabelState") ? json.getInt("LabelState") : 0;
	}

	public ActionItem copy() {
		try {
			// A shallow clone is enough because every field is a primitive or an immutable String.
			// The catch cannot run, because the class is Cloneable.
			return (ActionItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
