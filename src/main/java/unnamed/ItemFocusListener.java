/*
 * Paints the view listcolor_press while it has focus and listcolor1 once focus leaves; the
 * MyGridImageTextItem argument is not kept, so the listener works on any view.
 */
package unnamed;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.MyGridImageTextItem;

// 自定义焦点监听器
	public final class ItemFocusListener implements OnFocusChangeListener
	{
		public ItemFocusListener(MyGridImageTextItem onfocus) {
		}

		@Override
		public void onFocusChange(final View view, final boolean hasFocus)
		{
			if (hasFocus) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			}
		}
	}
