/*
 * Refills one selector when another changes. On a selection it builds a Catalog action URL from
 * the current action item and the chosen value and fetches it with HttpClient. It then replaces
 * leftField's choice list and spinner adapter with the returned entries. Failures come back to the
 * UI as toasts posted through the view's handler, so this class owns no UI itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.calnonix.jiuyuan.client1907429.BaseActivity;
import com.calnonix.jiuyuan.client1907429.R;
import com.calnonix.jiuyuan.client1907429.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ActionView view;
    private ActionItemHolder leftField;
    private ActionItemHolder rightField;

    public CatalogSpinnerListener(ActionView view, ActionItemHolder leftField, ActionItemHolder rightField) {
        this.view = view;
        this.leftField = leftField;
        this.rightField = rightField;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view1, int position, long id) {
        try {
            BaseActivity activity = ActionView.getActivity(this.view);
            int zoneId = ActionView.getActionItem(this.view).zid;
            int actionId = ActionView.getActionItem(this.view).actionId;
            String catalogId = this.leftField.data.catalogId;
            // The position indexes rightField's list, so that list must stay in the same order as
            // the entries of the selector that fires this event.
            String cataValue = ((ChoiceItem) this.rightField.list.get(position)).value;
            String sourceId = ActionView.getActionItem(this.view).sourceId;
            String extraParams = ActionView.getActionItem(this.view).actionParam;
            ActionItem actionItem = ActionView.getActionItem(this.view);
            // For example, actionId 5 and zoneId 2 give server +
            // "/action/Catalog.<ext>?ActionID=5&ZID=2&CataLogID=<id>" plus the common parameters.
            // SourceID, CataValue and the raw actionParam string are appended only when they are
            // non-null.
            String url = AppConfig2.getServerUrl(activity, actionItem.serverKey)
                    + "/action/Catalog." + AppConfig2.pageExtension
                    + "?ActionID=" + actionId
                    + "&ZID=" + zoneId
                    + "&CataLogID=" + catalogId
                    + AppConfig2.getCommonParams(activity);
            if (sourceId != null) {
                url = url + "&SourceID=" + sourceId;
            }
            if (cataValue != null) {
                url = url + "&CataValue=" + cataValue;
            }
            if (extraParams != null) {
                url = url + extraParams;
            }
            // The action item's cacheTime is passed both as a value and as the flag cacheTime >=
            // 0, so a negative cacheTime turns that flag off.
            String responseBody = HttpClient.request(activity, url, actionItem.cacheTime, actionItem.cacheTime >= 0, false);
            ListResponse response = new ListResponse(responseBody);
            // A response that reports failure shows its status message as a toast and leaves
            // leftField's list and spinner unchanged.
            if (!response.statusInfo.success) {
                String message = response.statusInfo.message;
                this.view.handler.post(new ShowToastRunnable(this, message));
            } else if (this.leftField.view instanceof Spinner) {
                Spinner spinner = (Spinner) this.leftField.view;
                int size = response.list.size();
                ArrayList list = this.leftField.list;
                // The list is cleared and refilled in the same order as labels, so spinner
                // position i still maps to leftField.list.get(i).
                list.clear();
                ArrayList labels = new ArrayList();
                for (int i = 0; i < size; i++) {
                    list.add(response.list.get(i));
                    labels.add(response.list.get(i).label);
                }
                ArrayAdapter adapter = new ArrayAdapter<String>(ActionView.getActivity(this.view), R.layout.simplespinner_item, (String[]) labels.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.simplespinner_item);
                spinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            // Any exception, including a failed request or a bad position, ends up as a long toast
            // with the exception's message.
            this.view.handler.post(new ShowErrorToastRunnable(this, e));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
