/*
 * Animation listener for closing the menu bar. It marks the bar as animating when the animation
 * starts and, when it ends, marks it closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnonix.jiuyuan.client1907429.view.BaseMenuBar;

public final class MenuBarCloseAnimationListener implements
        Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarCloseAnimationListener(BaseMenuBar menubar) {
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
        // The opened flag is cleared only at the end, so while the animation runs the bar still
        // reads as opened, with animating set to true.
        BaseMenuBar.setOpened(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
