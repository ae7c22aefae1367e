/*
 * Wraps org.json's JSONObject so that every parse failure or failed typed read comes out as the
 * checked JsonDataException. Callers guard optional keys with has() and treat any other miss as a
 * parse error. Nested objects and arrays come back wrapped again, so a whole body can be walked
 * without touching org.json.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of a server body, read through android's org.json.
 */
public final class JsonData {
	private final JSONObject json;

	public JsonData(String text) throws JsonDataException {
		try {
			this.json = new JSONObject(text);
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}

	/**
	 * Wraps an existing object by reference without parsing; getObject and JsonDataArray use it
	 * for nested objects.
	 */
	public JsonData(JSONObject json) {
		this.json = json;
	}

	public boolean has(String key) {
		return this.json.has(key);
	}

	public String getString(String key) throws JsonDataException {
		try {
			// A missing key throws, so callers check has() first; org.json turns non-string values
			// such as numbers into their text.
			return this.json.getString(key);
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}

	public int getInt(String key) throws JsonDataException {
		try {
			// Numeric strings are accepted and fractional numbers are truncated; anything else
			// throws.
			return this.json.getInt(key);
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}

	public boolean getBoolean(String key) throws JsonDataException {
		try {
			return this.json.getBoolean(key);
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}

	public JsonData getObject(String key) throws JsonDataException {
		try {
			return new JsonData(this.json.getJSONObject(key));
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}

	public JsonDataArray getArray(String key) throws JsonDataException {
		try {
			return new JsonDataArray(this.json.getJSONArray(key));
		} catch (JSONException e) {
			throw new JsonDataException(e);
		}
	}
}
