/*
 * Opens OptionListActivity from the grid's option cell. It passes isExtends as true and the host
 * content result's hideAccount flag as the HideAccount extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonix.jiuyuan.client1907429.OptionListActivity;
import com.calnonix.jiuyuan.client1907429.main;

final class OptionClickListener implements android.view.View.OnClickListener
{
	private GridAdapter adapter;

	OptionClickListener(GridAdapter baseadapter)
	{
		adapter = baseadapter;
	}

	// 打开选项列表
	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.host, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		// 隐藏账号项
		intent.putExtra("HideAccount", main.getContentResult(adapter.host).hideAccount);
		adapter.host.startActivity(intent);
	}
}
