/*
 * Holds no state: the constructor accepts the activity but keeps nothing.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.HtmlModeActivity;

public final class HtmlModeHelper
{
	public HtmlModeHelper(HtmlModeActivity act)
	{
	}
}
