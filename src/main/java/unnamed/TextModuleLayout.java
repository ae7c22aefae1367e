/*
 * Builds one text cell of a module page from a ModuleConfig: it inflates the text layout, narrows
 * the text to a column when columns are set, and applies the selected or normal colour, size 15,
 * 10 px padding and the configured gravity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.component.FrameTextView;
import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

public final class TextModuleLayout extends LinearLayout{
	
	public FrameTextView text;
	
	public TextModuleLayout(ModulePageLayout l, Context context, ModuleConfig item, boolean selected) {
		super(context);
		inflate(context, R.layout.module_text, this);

		text = (FrameTextView)findViewById(R.id.moduleimage_text);
		
		if (item.columnCount > 0 && item.lineMode > 1)
		{
			// The content width less 20 is split across the columns, less 3 each: 500 px with 4
			// columns gives (500 − 20) / 4 − 3 = 117.
			text.getLayoutParams().width = (ModulePageLayout.getContentWidth(l) - 20) / item.columnCount - 3;
			// 非自动伸展时单排,或者双排
			if (item.lineMode == 3){
				text.setSingleLine(true);
			}
		}

		text.setModuleConfig(item, selected?1:2, ModulePageLayout.getContentHeight(l));

		if (selected)
			text.setTextColor(item.selectedTextColor);
		else
			text.setTextColor(item.textColor);

		text.setTextSize(15);
		
		text.setPadding(10, 10, 10, 10);
		
		// Gravity values other than 1, 2 and 3 keep the layout's own gravity.
		switch(item.gravity)
		{
		case 1:
			text.setGravity(Gravity.CENTER);
			break;
		case 2:
			text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			break;
		case 3:
			text.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			break;
		}
	}
}
