/*
 * Checked wrapper, so every JSON parser here must declare or catch its failures.
 */
package unnamed;

/**
 * Thrown when a server body is not the JSON that a parser expects.
 */
public class JsonDataException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsonDataException(Throwable cause) {
		super(cause);
	}
}
