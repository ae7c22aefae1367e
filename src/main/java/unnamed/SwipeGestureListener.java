/*
 * Handles gesture callbacks for a LayoutRelative. A down press marks the layout as touched, and a
 * scroll is claimed only for a nearly level drag to the right; both happen only while the layout
 * is enabled and scrollable.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calnonix.jiuyuan.client1907429.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
   private LayoutRelative layout;

   public SwipeGestureListener(LayoutRelative layout) {
      this.layout = layout;
   }

   @Override
   public final boolean onDown(MotionEvent event) {
      if(this.layout.enabled && this.layout.scrollable) {
         LayoutRelative.setTouched(this.layout, true);
      }

      // The base class returns false here.
      return super.onDown(event);
   }

   @Override
   public final boolean onScroll(MotionEvent start, MotionEvent current, float distanceX, float distanceY) {
      boolean handled;
      if(start != null && current != null) {
         if(this.layout.enabled && this.layout.scrollable) {
            if(!LayoutRelative.isTouched(this.layout) && LayoutRelative.getActivityHolder(this.layout) != null) {
               LayoutRelative.getActivityHolder(this.layout);
            }

            // a nearly horizontal swipe towards the right
            handled = start.getX() - current.getX() < 0.0F && Math.abs(start.getY() - current.getY()) < 6.0F;
         } else {
            handled = false;
         }
      } else {
         handled = false;
      }

      return handled;
   }
}
