/*
 * Editor action listener that ignores its ActionView and always returns false, so the text view's
 * default action handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener
{
	public EditorActionListener(ActionView actionview)
	{
		super();
	}

	public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
	{
		return false;
	}
}
