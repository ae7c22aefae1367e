/*
 * Keeps no reference to its ActionView; onEditorAction returns false for every action, leaving
 * each event unconsumed for the TextView's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

// 编辑器动作监听器,不处理任何动作
public final class ActionViewEditorListenerAlt implements OnEditorActionListener
{
    public ActionViewEditorListenerAlt(ActionView actionView)
    {
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        return false;
    }
}
