/*
 * When completion is signalled, hands the view's stored result to its activity's showHtmlInfo; the
 * view is the only state kept.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public final class ContentLoadCallback implements CompleteCallback {
	private ContentShowView view;

	public ContentLoadCallback(ContentShowView paramContentShowView) {
		this.view = paramContentShowView;
	}

	@Override
	public final void onComplete() {
		ContentShowView.getActivity(this.view).showHtmlInfo(
				ContentShowView.getResult(this.view));
	}
}
