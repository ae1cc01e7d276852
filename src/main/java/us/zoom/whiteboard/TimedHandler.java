/*
 * A Handler that times each posted Runnable on its looper thread and logs it when it runs for 30
 * ms or more.
 */
package us.zoom.whiteboard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import us.zoom.video_sdk.Logger;

public final class TimedHandler extends Handler {
  public TimedHandler(@NonNull final Looper looper) {
    super(looper);
  }

  @Override
  public final void dispatchMessage(
      @NonNull final Message msg) {
    Runnable callback = msg.getCallback();
    // Only messages carrying a Runnable are timed; plain messages go to the normal Handler
    // dispatch.
    if (callback != null) {
      long start = System.currentTimeMillis();
      msg.getCallback().run();
      long end = System.currentTimeMillis();
      long delta = end - start;
      // Under 30 ms nothing is logged; a run of 45 ms gives a line naming the Runnable, the thread
      // and "45ms". An exception in the Runnable skips the log.
      if (delta < 30) {
        return;
      }
      String threadName = getLooper().getThread().getName();
      Logger.log(
          "ZmHandler", 
          msg.getCallback() + " in " + threadName + " spent too much time: " + delta + "ms");
    } else {
      super.dispatchMessage(msg);
    }
  }
}
