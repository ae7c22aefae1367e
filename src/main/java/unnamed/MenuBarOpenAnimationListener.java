/*
 * Animation listener for opening the menu bar. It marks the bar as animating at the start and, at
 * the end, marks it opened and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;

public final class MenuBarOpenAnimationListener implements
        Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarOpenAnimationListener(BaseMenuBar menubar) {
        this.menuBar = menubar;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Opened is set only once the animation has ended, so a toggle during the animation still
        // sees the bar as closed.
        BaseMenuBar.setOpened(this.menuBar, true);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
