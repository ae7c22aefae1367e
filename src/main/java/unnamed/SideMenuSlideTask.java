/*
 * AsyncTask that locks scrolling, works out in the background how many steps cover the distance,
 * and applies each step on the UI thread through progress updates. It unlocks when done. params
 * are total and step, and the sign of step sets the direction.
 */
package unnamed;

import android.os.AsyncTask;

import com.calnonix.jiuyuan.client1907429.BaseActivity;

// Scrolls the activity by a total distance in steps of the given size.
public final class SideMenuSlideTask extends AsyncTask {
   private BaseActivity activity;

   public SideMenuSlideTask(BaseActivity activity) {
      this.activity = activity;
   }

   protected final Object doInBackground(Object[] params) {
      // execute(int, int) hands over an Object[] of Integers
      Integer[] values = java.util.Arrays.copyOf(params, params.length, Integer[].class);
      int total = values[0].intValue();
      int step = Math.abs(values[1].intValue());
      // count rounds up: total 100 with step 30 gives 3 remainder 10, so 4 steps. A step of 0
      // throws ArithmeticException here.
      int count = total / step;
      if(values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
         ++count;
      }

      for(int index = 0; index < count; ++index) {
         Integer[] progress = new Integer[]{values[0], values[1], Integer.valueOf(index + 1)};
         this.publishProgress(progress);
      }

      return null;
   }

   protected final void onPostExecute(Object result) {
	  BaseActivity.setScrollLocked(this.activity, false);
      super.onPostExecute((Void)result);
   }

   protected final void onProgressUpdate(Object[] params) {
      Integer[] values = (Integer[])params;
      int step = Math.abs(values[1].intValue());
      int index = values[2].intValue();
      // remaining is what is left after this step; when it is zero or negative, the step is
      // trimmed. For total 100 and step 30 the deltas are 30, 30, 30 and 10, and with step -30
      // they are -30, -30, -30 and -10.
      int remaining = values[0].intValue() - step * index;
      int delta;
      if(values[1].intValue() < 0) {
         if(remaining > 0) {
            delta = values[1].intValue();
         } else {
            delta = -(Math.abs(values[1].intValue()) - Math.abs(remaining));
         }
      } else if(remaining > 0) {
         delta = values[1].intValue();
      } else {
         delta = Math.abs(values[1].intValue()) - Math.abs(remaining);
      }

      BaseActivity.scrollActivity(this.activity, delta);
   }

   protected final void onPreExecute() {
	  BaseActivity.setScrollLocked(this.activity, true);
      // setThreadPriority applies to the calling thread, which for onPreExecute is the UI thread.
      android.os.Process.setThreadPriority(-19);
      super.onPreExecute();
   }
}
