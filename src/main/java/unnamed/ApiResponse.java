/*
 * Parses a reply body as JSON and keeps only its StatusInfo; when that key is absent, PageData is
 * built from null.
 */
package unnamed;

/**
 * A server reply that carries only its StatusInfo (change password).
 */
public final class ApiResponse {
	public PageData status;

	public ApiResponse(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.status = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
	}
}
