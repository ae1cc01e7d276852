/*
 * Runs one background looper thread named ZmExecutor, started when the class is initialized. It
 * publishes a TimedHandler for that thread once the looper is ready.
 */
package us.zoom.whiteboard;

import android.os.HandlerThread;

import androidx.annotation.Nullable;

public final class ExecutorThread extends HandlerThread {
  /**
   * Stays null until onLooperPrepared has run on the new thread, so a read made right after class
   * loading can find null.
   */
  @Nullable
  public static TimedHandler handler;

  static {
    new ExecutorThread().start();
  }

  public ExecutorThread() {
    super("ZmExecutor");
  }

  @Override
  public final void onLooperPrepared() {
    super.onLooperPrepared();
    handler = new TimedHandler(getLooper());
  }

}
