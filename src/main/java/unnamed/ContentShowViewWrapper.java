/*
 * Empty final class whose constructor takes a ContentShowView and stores nothing.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentShowViewWrapper {
	public ContentShowViewWrapper(ContentShowView view2) {
	}
}
