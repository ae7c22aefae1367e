package unnamed;

import com.calnonix.jiuyuan.client1907429.view.ModulePageView;

public final class ModulePageActionListener implements ReloadListener {
    private ModulePageView pageView;

    public ModulePageActionListener(ModulePageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void reload() {
        // This has the same effect as ModulePageCancelListener: both only call reload.
        ModulePageView.reload(this.pageView);
    }
}
