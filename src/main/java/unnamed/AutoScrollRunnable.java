package unnamed;

import com.calnonix.jiuyuan.client1907429.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollRunnable implements Runnable {
   private GalleryLayout switcher;
   private ArrayList items;
   private ModuleConfig style;

   public AutoScrollRunnable(ModulePageLayout layout, GalleryLayout switcher, ArrayList items, ModuleConfig style) {
      this.switcher = switcher;
      this.items = items;
      this.style = style;
   }

   // Moves the gallery every three seconds and turns around at either end.
   @Override
   public final void run() {
      // The loop ends only when the thread is interrupted, so this must run on its own thread.
      // Here the visible flag sets the direction: true scrolls back and false scrolls forward.
      while(true) {
         try {
            Thread.sleep(3000L);
         } catch (InterruptedException e) {
            e.printStackTrace();
            return;
         }

         if(this.switcher.visible) {
            this.switcher.gallery.scrollToPrevious();
            if(this.switcher.gallery.getSelectedItemPosition() <= 0) {
               GalleryLayout target = this.switcher;
               boolean flipped;
               if(!this.switcher.visible) {
                  flipped = true;
               } else {
                  flipped = false;
               }

               target.visible = flipped;
            }
         } else {
            this.switcher.gallery.scrollToNext();
            // The forward turning point leaves room for the items on screen. For example, 10 items
            // with displayCount 3 turn at position 6, and with displayCount 1 they turn at
            // position 9.
            if(this.switcher.gallery.getSelectedItemPosition() >= this.items.size() - 1 - (this.style.displayCount > 1?this.style.displayCount:0)) {
               GalleryLayout target = this.switcher;
               boolean flipped;
               if(!this.switcher.visible) {
                  flipped = true;
               } else {
                  flipped = false;
               }

               target.visible = flipped;
            }
         }
      }
   }
}
