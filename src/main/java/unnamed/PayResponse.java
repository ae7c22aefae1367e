/*
 * Parses the pay response body into a status, an order string and a key. Absent strings become
 * empty, and a missing StatusInfo gives a failed status.
 */
package unnamed;

/**
 * The answer of /pay/PayGet: the order to hand to the pay channel, and the public key (Base64
 * X.509, RSA) that the channel's signed result is checked with.
 */
public final class PayResponse {
	public PageData status;
	public String orderInfo = "";
	public String signKey = "";

	public PayResponse(String body) throws JsonDataException {
		JsonData json = new JsonData(body);
		this.status = new PageData(json.has("StatusInfo") ? json.getObject("StatusInfo") : null);
		this.orderInfo = json.has("OrderInfo") ? json.getString("OrderInfo") : "";
		this.signKey = json.has("SignKey") ? json.getString("SignKey") : "";
	}
}
