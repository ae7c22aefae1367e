/*
 * Single-method callback interface; implementers define what reload does.
 */
package unnamed;

public interface ReloadListener {
	void reload();
}
