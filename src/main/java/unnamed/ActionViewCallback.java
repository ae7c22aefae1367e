/*
 * When the form action completes, shows the ApiFormShowList's title on the ActionView's activity,
 * passing no list.
 */
package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ActionView;

// 表单操作
public final class ActionViewCallback implements CompleteCallback
{
	private ActionView view;
	private ApiFormShowList action;

	public ActionViewCallback(ActionView actionview, ApiFormShowList apiformshowlist)
	{
		super();
		view = actionview;
		action = apiformshowlist;
	}

	public final void onComplete()
	{
		ActionView.getActivity(view).showTitleAndList(action.title, null);
	}
}
