/*
 * Handles a choice in the text-size dialog: maps the index to a platform TextAppearance style,
 * saves it as txtSize in the htmlshow preferences, then reloads the view's stored HTML into its
 * WebView with network images blocked before notifying the view.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

final class TextSizeChoiceListener implements
		DialogInterface.OnClickListener {
	private TextSizeMenuListener owner;
	TextSizeChoiceListener(TextSizeMenuListener instance){
		owner = instance;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Large is the fallback for any index outside 0 to 2.
		int fontSize = android.R.style.TextAppearance_Large;
		switch (which){
		case 0:
			fontSize = android.R.style.TextAppearance_Small;
			break;
		case 1:
			fontSize = android.R.style.TextAppearance_Medium;
			break;
		case 2:
			fontSize = android.R.style.TextAppearance_Large;
			break;
		}
		SharedPreferences preferences = ContentShowView.getActivity(owner.view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("txtSize", fontSize);
		editor.commit();
		ContentShowView.getWebView(owner.view).getSettings().setBlockNetworkImage(true);
		ContentShowView.getWebView(owner.view).loadDataWithBaseURL("", ContentShowView.getHtml(owner.view), "text/html", "utf-8", "");
		owner.view.onTextSizeChanged();
	}
}
