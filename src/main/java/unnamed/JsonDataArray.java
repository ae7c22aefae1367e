/*
 * Copies a JSONArray's elements into a public list when it is built, keeping the raw org.json
 * values. An element becomes JsonData only when asked for.
 */
package unnamed;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON array of a server body; items holds its elements in order.
 */
public final class JsonDataArray {
	public ArrayList<Object> items = new ArrayList<>();

	public JsonDataArray(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			this.items.add(array.get(i));
		}
	}

	public JsonData getObject(int index) throws JsonDataException {
		// An index out of range throws IndexOutOfBoundsException, not the checked exception.
		Object item = this.items.get(index);
		if (!(item instanceof JSONObject)) {
			// Strings, numbers and JSONObject.NULL are rejected with the checked exception instead
			// of failing the cast.
			throw new JsonDataException(new JSONException("item " + index + " is not an object"));
		}
		return new JsonData((JSONObject) item);
	}
}
