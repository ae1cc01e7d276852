/*
 * The order of lifecycle steps matters here: onCreate builds the event task manager and the
 * fragment-result handler only after super.onCreate, and then enrols this activity with the
 * capture preventer. onResume and onPause flip mActive at once but post their front and background
 * notices to the main looper. The static top-activity pointer is shared by every instance, and
 * onDestroy clears it only when it still points at this activity.
 */
package us.zoom.uicommon.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.uicommon.fragment.ZMFragmentResultHandler;
import us.zoom.video_sdk.EventTaskOwner;
import us.zoom.video_sdk.IListener;
import us.zoom.video_sdk.ListenerList;
import us.zoom.whiteboard.CapturePreventerDiContainerImpl;
import us.zoom.whiteboard.CapturePreventerMgrImpl;
import us.zoom.whiteboard.EventTaskManager;
import us.zoom.whiteboard.LocaleContextUtils;

/**
 * Base activity: tracks the top activity, runs the front/background notices, owns the event tasks
 * and the fragment-result handler, routes permission results back to the requesting fragment and
 * enrols its window with the capture preventer.
 */
public class ZMActivity extends AppCompatActivity implements EventTaskOwner {

    /**
     * When an older activity is destroyed after a newer one has resumed, the pointer is left
     * alone, because onDestroy clears it only when it equals this.
     */
    @Nullable
    public static ZMActivity sTopActivity;
    @NonNull
    public static final ListenerList sListenerList = new ListenerList();

    @Nullable
    public EventTaskManager eventTaskManager;
    /** Slot counter of FragmentPermissionRequester; the slot rides in the upper 16 bits of the code. */
    @NonNull
    public final AtomicInteger permissionRequestCounter = new AtomicInteger();
    /**
     * Maps a slot to the fragment that asked for a permission; an entry is removed when its result
     * arrives.
     */
    @NonNull
    public final SparseArray<WeakReference<Fragment>> permissionRequestFragments = new SparseArray<>();
    public boolean mConfigInited;

    @Nullable
    private ZMFragmentResultHandler fragmentResultHandler;
    private boolean wbCanvasShown;
    private boolean mActive;
    @NonNull
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface GlobalActivityListener extends IListener {
        void onUIMoveToBackground();

        void onUIMoveToFront();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context is wrapped before it reaches super, so resources and configuration come from
        // the localized context.
        super.attachBaseContext(LocaleContextUtils.createLocalizedContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventTaskManager = new EventTaskManager();
        fragmentResultHandler = new ZMFragmentResultHandler(this);
        ((CapturePreventerDiContainerImpl) CapturePreventerMgrImpl.INSTANCE.getDi()).enrollActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActive = true;
        sTopActivity = this;
        // The notice is posted, so it runs on a later turn of the main looper, after onResume has
        // returned.
        mHandler.post(new ActivityMoveToFrontRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActive = false;
        // mActive is already false when this posted notice runs.
        mHandler.post(new ActivityIdleRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sTopActivity == this) {
            sTopActivity = null;
        }
    }

    public boolean isActive() {
        return mActive;
    }

    @Nullable
    public ZMFragmentResultHandler getFragmentResultHandler() {
        return fragmentResultHandler;
    }

    public boolean isWbCanvasShown() {
        return wbCanvasShown;
    }

    public void setWbCanvasShown(boolean shown) {
        wbCanvasShown = shown;
    }

    /**
     * A code whose upper 16 bits hold a slot came from FragmentPermissionRequester: the result goes
     * to that fragment with the caller's own (lower 16 bits) code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The shift is unsigned. For example, 0x00030005 gives 3 - 1 = slot 2 and hands the
        // fragment code 5; any code from 0 to 0x1FFFF gives a slot of 0 or less and goes to super.
        int slot = (requestCode >>> 16) - 1;
        if (slot > 0) {
            WeakReference<Fragment> ref = permissionRequestFragments.get(slot);
            // The slot is removed before delivery, so it is used once. If the fragment is gone or
            // was collected, the result is dropped and does not reach super.
            permissionRequestFragments.remove(slot);
            Fragment fragment = ref != null ? ref.get() : null;
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode & 0xFFFF, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
