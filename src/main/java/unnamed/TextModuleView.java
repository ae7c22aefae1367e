/*
 * Inflates the module_text layout into this LinearLayout and looks up its FrameTextView once, in
 * the constructor. That view is exposed as the public textView field, so callers set its text and
 * look directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.FrameTextView;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

/**
 * Title layout
 * Holds a single framed text view.
 */
public final class TextModuleView extends LinearLayout
{
    public FrameTextView textView;
    
    public TextModuleView(ModulePageLayout layout, Context context)
    {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.module_text, this);
        textView = (FrameTextView)findViewById(R.id.moduleimage_text);
    }
}
