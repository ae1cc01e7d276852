/*
 * When run, checks that the stored activity is still active. It then resumes the activity's event
 * task manager, if it has one, and tells every registered global listener that the UI moved to the
 * front.
 */
package us.zoom.uicommon.activity;

import us.zoom.video_sdk.IListener;
import us.zoom.video_sdk.Logger;

public final class ActivityMoveToFrontRunnable implements Runnable {
    public final ZMActivity activity;

    public ActivityMoveToFrontRunnable(ZMActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Logger.debug(this.activity.getClass().getName(), "Runnable performMoveToFront isActive=%b", this.activity.isActive());
        // Activity state is read when the runnable runs, not when it was built, so an activity
        // that became inactive meanwhile triggers nothing beyond the log line.
        if (this.activity.isActive()) {
            if (this.activity.eventTaskManager != null) {
                this.activity.eventTaskManager.onResume(this.activity);
            }
            for (IListener listener : ZMActivity.sListenerList.getAll()) {
                ZMActivity.GlobalActivityListener lis = (ZMActivity.GlobalActivityListener) listener;
                lis.onUIMoveToFront();
            }
        }
    }
}
