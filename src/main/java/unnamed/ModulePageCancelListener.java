package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageCancelListener implements ReloadListener {
    private ModulePageView pageView;

    public ModulePageCancelListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void reload() {
        // This has the same effect as ModulePageActionListener: both only call reload.
        ModulePageView.reload(this.pageView);
    }
}
