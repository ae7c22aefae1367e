/*
 * Checks the signature inside a payment result string. checkSign takes the text between result={
 * and the next }, splits it at &sign_type= into the signed data and the quoted sign value, and
 * verifies the pair with the given key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads an Alipay result, resultStatus={code};memo={..};result={content&sign_type="RSA"&sign="b64"}.
 */
final class PayResultParser {
	private final String result;

	PayResultParser(String result) {
		this.result = result;
	}

	/**
	 * 2: the content before &sign_type= verifies (SHA1withRSA) with signKey; 1: it does not, or a
	 * paid status carries no signature; 0: an unpaid result with nothing signed.
	 */
	int checkSign(String signKey) {
		int i = result.indexOf("result={");
		// With result={a=1&sign_type="RSA"&sign="XYZ"}, content is everything inside the braces.
		// The signed part is a=1, and the signature is XYZ, taken after the sign=" that follows
		// sign_type and before the last quote.
		String content = i < 0 ? "" : result.substring(i + 8, result.indexOf('}', i));
		if (content.isEmpty() && !result.contains("resultStatus={9000}")) return 0;
		try {
			int s = content.indexOf("&sign_type=");
			String sign = content.substring(content.indexOf("sign=\"", s + 11) + 6, content.lastIndexOf('"'));
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA")
					.generatePublic(new X509EncodedKeySpec(Base64.decode(signKey, Base64.DEFAULT))));
			verifier.update(content.substring(0, s).getBytes("UTF-8"));
			return verifier.verify(Base64.decode(sign, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			// Any parsing, decoding or crypto failure counts as a bad signature and gives 1.
			return 1;
		}
	}
}
