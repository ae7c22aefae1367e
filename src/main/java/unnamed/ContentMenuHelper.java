/*
 * Menu preparation for a content view: stores the menu on the view and enables its items only when
 * the view's HTML is non-empty.
 */
package unnamed;

import android.view.Menu;

import com.calnonix.jiuyuan.client1907429.view.ContentShowView;

public class ContentMenuHelper{
   
	public final ContentShowView contentView;
	
	public ContentMenuHelper(ContentShowView view) {
		this.contentView = view;
	}

   public void prepareMenu(Menu menu) {
	   ContentShowView.setMenu(this.contentView, menu);
	   // getHtml must not return null, since equals is called on its result.
	   this.contentView.setMenuItemsEnabled(!ContentShowView.getHtml(this.contentView).equals(""));
   }
}
