/*
 * Click handler for a SimpleListAdapter cell. It picks one of the cell's actions and launches it
 * from the adapter's context, adding a ClickTarget that carries the cell when the cell has more
 * than one action.
 */
package unnamed;

import android.view.View;

final class SimpleListCellClickListener 
             implements android.view.View.OnClickListener
{
    /**
     * Fixed at bind time, but actionItems is read at click time, so changes to the list after
     * binding take effect.
     */
    private ModuleCell item;
    private SimpleListAdapter adapter;

    SimpleListCellClickListener(SimpleListAdapter adapter, ModuleCell item)
    {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        // Clicks on cells with a null or empty actionItems list do nothing.
        if (item.actionItems != null && item.actionItems.size() > 0){
            //Prefer the action marked as default, otherwise the first one
            ActionItem ai = item.actionItems.get(0);
            // The first entry marked isDefault wins, and later defaults are ignored.
            for (int i = 0; i < item.actionItems.size(); i++)
            {
                if (item.actionItems.get(i).isDefault)
                {
                    ai = item.actionItems.get(i);
                    break;
                }
            }

            // With several actions, the cell goes along in a ClickTarget with the chosen action.
            // With exactly one action, only that action is launched.
            if (item.actionItems.size() > 1)
            {
                // Actions A, B marked default, and C give ai = B and a target wrapping the cell. A
                // single action A is launched with a null target.
                ClickTarget target = new ClickTarget(true, null, item);
                ActionLauncher.startActionFromContext(adapter.context, ai, target);
            }
            else if (item.actionItems.size() == 1 && ai != null)
            {
                ActionLauncher.startActionFromContext(adapter.context, ai, null);
            }
        }
    }
}
