/*
 * When run, notifies every registered global listener that the UI went to the background, but only
 * if no top activity is recorded or that activity is not active.
 */
package us.zoom.uicommon.activity;

import us.zoom.video_sdk.IListener;

public final class ActivityIdleRunnable implements Runnable {
    public final ZMActivity activity;

    public ActivityIdleRunnable(ZMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ZMActivity topActivity = ZMActivity.sTopActivity;
        if (topActivity == null || !topActivity.isActive()) {
            for (IListener listener : ZMActivity.sListenerList.getAll()) {
                // Every entry in sListenerList must be a GlobalActivityListener, or this cast
                // throws.
                ZMActivity.GlobalActivityListener lis = (ZMActivity.GlobalActivityListener) listener;
                lis.onUIMoveToBackground();
            }
        }
    }
}
