/*
 * Tests ZMActivity, hosted by TestZMActivity, for result routing, lifecycle tracking and capture
 * prevention. ResultFragment records the request code and payload that reach it, so a test can
 * check that a permission result or a fragment result arrives at the right fragment. Other tests
 * follow the static sTopActivity and sListenerList through resume, pause and destroy. The last one
 * switches the capture preventer between share modes and checks that FLAG_SECURE on the window
 * follows. Because this static state outlives a test, the listener and the capture preventer are
 * removed or released in finally blocks.
 */
package us.zoom.uicommon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import us.zoom.uicommon.fragment.FragmentResultHandler;
import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.whiteboard.CapturePreventerMgrImpl;
import us.zoom.whiteboard.CapturePreventerStateHolder;
import us.zoom.whiteboard.FragmentPermissionRequester;
import us.zoom.whiteboard.ShareMode;

@RunWith(RobolectricTestRunner.class)
public class ZMActivityTest {

    /**
     * The fragment stores whatever its two callbacks deliver. code stays -1 until one of them
     * runs, which lets a test show that a fragment received nothing.
     */
    public static class ResultFragment extends ZMFragment {
        int code = -1;
        int[] grants;
        Intent data;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            code = requestCode;
            grants = grantResults;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            code = requestCode;
            this.data = data;
        }
    }

    private static ResultFragment addFragment(TestZMActivity activity) {
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment synchronously, so the caller can use it at once.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return fragment;
    }

    // A fragment asks for a permission; the answer comes back to it with its own code.
    @Test
    public void permissionResultReturnsToRequestingFragment() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ResultFragment fragment = addFragment(activity);
        FragmentPermissionRequester.requestPermissions(fragment, new String[]{"android.permission.CAMERA"}, 0x1101);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The code the activity saw may differ from 0x1101, but its lower 16 bits must equal it.
        // Handing that full code back to the activity must deliver 0x1101 itself to the fragment.
        assertEquals(0x1101, request.requestCode & 0xFFFF);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(0x1101, fragment.code);
        assertEquals(PackageManager.PERMISSION_GRANTED, fragment.grants[0]);
    }

    @Test(expected = IllegalArgumentException.class)
    public void permissionRequestCodeMustFitLower16Bits() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        // 0x10000 is the smallest value with a bit above the lower 16, so the requester must
        // reject it with IllegalArgumentException.
        FragmentPermissionRequester.requestPermissions(addFragment(activity), new String[]{"android.permission.CAMERA"}, 0x10000);
    }

    // A result posted with a registered target id reaches that fragment's onActivityResult.
    @Test
    public void fragmentResultReachesRegisteredTarget() {
        TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
        ResultFragment target = addFragment(activity);
        // The target gets an id and registers as an observer under it. The sender then carries
        // that id and request code 7 in its arguments.
        String id = FragmentResultHandler.findFragmentResultTargetId(target);
        assertTrue(FragmentResultHandler.registerFragmentResultObserver(target, id));

        ResultFragment sender = new ResultFragment();
        Bundle args = new Bundle();
        FragmentResultHandler.putFragmentRequestInfo(args, id, 7);
        sender.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(sender, "s").commitNow();
        Bundle result = new Bundle();
        result.putString("answer", "yes");
        assertTrue(FragmentResultHandler.setFragmentResult(sender, result));
        // The main looper is idled so that any posted delivery has run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, target.code);
        assertEquals("yes", target.data.getStringExtra("answer"));
        // The sender's code stays -1, because the result goes only to the registered target, not
        // back to the fragment that set it.
        assertEquals(-1, sender.code);
    }

    // The resumed activity is the top one and active; once destroyed it is no longer the top.
    @Test
    public void topActivityFollowsLifecycle() {
        ActivityController<TestZMActivity> controller = Robolectric.buildActivity(TestZMActivity.class).setup();
        TestZMActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // After setup the activity is the static top activity and is active. Pausing alone clears
        // active, and destroying clears sTopActivity to null.
        assertEquals(activity, ZMActivity.sTopActivity);
        assertTrue(activity.isActive());
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isActive());
        controller.stop().destroy();
        assertNull(ZMActivity.sTopActivity);
    }

    // An added global listener hears the activity come to the front and go idle; once removed, nothing.
    @Test
    public void globalListenerHearsFrontAndIdle() {
        java.util.List<String> heard = new java.util.ArrayList<>();
        ZMActivity.GlobalActivityListener listener = new ZMActivity.GlobalActivityListener() {
            @Override
            public void onUIMoveToBackground() {
                heard.add("background");
            }

            @Override
            public void onUIMoveToFront() {
                heard.add("front");
            }
        };
        // The listener goes straight into the static list and is removed in finally, so an
        // exception cannot leave it attached for later tests.
        ZMActivity.sListenerList.add(listener);
        ActivityController<TestZMActivity> controller;
        try {
            controller = Robolectric.buildActivity(TestZMActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ZMActivity.sListenerList.remove(listener);
        }
        // This resume and pause come after removal and add nothing. The list therefore holds
        // exactly one front, from the first resume, and one background, from the first pause.
        controller.resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("front", "background"), heard);
    }

    // With the policy on, FLAG_SECURE follows the share mode on an enrolled activity.
    @Test
    public void secureFlagFollowsShareMode() throws Exception {
        // Initialising with a provider that answers true turns the policy on for this test.
        // release in finally resets the shared singleton, which afterwards reports NotReadyState.
        CapturePreventerMgrImpl.INSTANCE.initialize(() -> () -> true);
        try {
            TestZMActivity activity = Robolectric.buildActivity(TestZMActivity.class).setup().get();
            CapturePreventerStateHolder holder = (CapturePreventerStateHolder) CapturePreventerMgrImpl.INSTANCE.getHolder().getState();
            setMode(holder, ShareMode.SecureModeState.INSTANCE);
            assertTrue(isSecure(activity));
            setMode(holder, ShareMode.ScreenShareModeState.INSTANCE);
            assertFalse(isSecure(activity));
        } finally {
            CapturePreventerMgrImpl.INSTANCE.release();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ShareMode.NotReadyState.INSTANCE,
                CapturePreventerMgrImpl.INSTANCE.getState().getCapturePreventerState().getValue());
    }

    private static void setMode(CapturePreventerStateHolder holder, ShareMode mode) throws Exception {
        // updateCapturePreventerState is a suspend function, so it is driven by runBlocking on the
        // unconfined dispatcher. Idling the main looper afterwards lets the window flag change
        // land before the check.
        BuildersKt.runBlocking(Dispatchers.getUnconfined(), (scope, cont) -> holder.updateCapturePreventerState(mode, cont));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isSecure(TestZMActivity activity) {
        // Only the FLAG_SECURE bit of the window's layout flags is tested; other flags set
        // alongside it do not matter.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }
}
