/*
 * A fragment base that lets a view-pager host drive pause and resume by hand. performStopCustom
 * and performResumeCustom run onRealPause or onRealResume and send ON_STOP or ON_RESUME to the
 * fragment's LifecycleRegistry, each guarded by mResumed. Subclasses supply the log tag.
 */
package us.zoom.uicommon.fragment;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.DisplayUtil;

public abstract class ZmMvvmViewPageFragment extends ZmBaseFragment {

    public boolean performStopCustom() {
        Logger.info(getTAG(), "performStop mResumed=%b", mResumed);
        // A stop applies only while mResumed is true; otherwise it returns false and does nothing.
        if (!mResumed) {
            return false;
        }
        onRealPause();

        // With no registry only the lifecycle event is skipped; onRealPause has already run.
        LifecycleRegistry registry = DisplayUtil.getLifecycleRegistry(this);
        if (registry != null) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        return true;
    }

    public boolean performResumeCustom() {
        Logger.info(getTAG(), "performResume mResumed=%b", mResumed);
        // Mirrors the stop guard: an already resumed fragment returns false and is left unchanged.
        if (mResumed) {
            return false;
        }
        onRealResume();
        LifecycleRegistry registry = DisplayUtil.getLifecycleRegistry(this);
        if (registry != null) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        return true;
    }

    @Override
    public void onRealPause() {
        super.onRealPause();
        Logger.info(getTAG(), "onRealPause: ", new Object[0]);
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
        Logger.info(getTAG(), "onRealResume: ", new Object[0]);
    }

    @NonNull
    public abstract String getTAG();
}
