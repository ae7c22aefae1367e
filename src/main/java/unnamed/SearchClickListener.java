/*
 * On a tap, puts the search box text into the search module's url template and starts the result
 * as an action.
 */
package unnamed;

import android.view.View;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private SearchBarLayout searchHolder;
    private ModuleConfig searchModule = null;

    public SearchClickListener(ModulePageLayout i_layout, SearchBarLayout i_searchHolder, ModuleConfig i_searchModule) {
        this.layout = i_layout;
        this.searchHolder = i_searchHolder;
        this.searchModule = i_searchModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        try {
            // The keyword is URL-encoded first, so spaces and reserved characters are escaped
            // before every {zhuiword} occurrence in the template is replaced.
            String keywordUrlEncode = URLEncoder.encode(this.searchHolder.searchInput.getText().toString());
            String searchurl = this.searchModule.url;
            String searchurl2 = searchurl.replace("{zhuiword}", keywordUrlEncode);
            // The substituted template is parsed as JSON into an ActionItem; any failure,
            // including a parse error, is caught and printed, and then no action starts.
            JsonData obj = new JsonData(searchurl2);
            ActionItem action = new ActionItem(obj);
            ActionLauncher.startAction(ModulePageLayout.getPageContext(this.layout), action, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
