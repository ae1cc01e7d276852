/*
 * Drives ExampleHostActivity through a fixed sequence of host calls and, after each one, prints
 * the returned value, the visible view tree, the fragment tree with any dialog windows, and the
 * static fields kept by WhiteboardEngineStandIn, ShadowSDKWhiteboardWebView and
 * ShadowZmWebWbNative. The step helper catches any throwable, so a failing call prints a FAILED
 * line and the later steps still run. The printed fields are static, so they keep what every
 * earlier step left behind.
 */
package us.zoom.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.internal.WhiteboardEngineStandIn;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.stubs.whiteboard.ShadowSDKWhiteboardWebView;
import us.zoom.stubs.whiteboard.ShadowZmWebWbNative;

/**
 * Runs the example host under Robolectric (`mvn -q -Pexample test`): builds ExampleHostActivity, calls
 * its steps in order and prints after each what the screen shows and what reached the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostRun {
    private ExampleHostActivity activity;

    @Test
    public void run() {
        // The SDK singleton and both shadows hold static state that would outlive an earlier run
        // in the same JVM, so they are reset before the activity is built.
        ZoomVideoSDK.reset();
        ShadowSDKWhiteboardWebView.reset();
        ShadowZmWebWbNative.reset();
        // setup() drives the activity through create, start and resume, so onCreate has already
        // initialized the SDK, taken the whiteboard helper and registered the FlagSource route
        // before the first step.
        activity = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
        step("join a session", activity::joinSession);
        step("start sharing a whiteboard", activity::startShare);
        step("subscribe the canvas into the layout", activity::subscribe);
        // Steps without a result return null, and step prints no "returned" line for null.
        step("open the dashboard", () -> { activity.openDashboard(); return null; });
        step("launch the web whiteboard", () -> { activity.launchWebWhiteboard(); return null; });
        // The looper is idled after the dismiss so the dialog is gone before sharingDocument
        // flips; the second launch then sees HostFlags report both enabled and visible.
        step("close the tip, launch while the host shows a document", () -> {
            ZMDialogFragment.dismiss(activity.getSupportFragmentManager(), "ZmOpenWhiteboardTipDialog");
            shadowOf(Looper.getMainLooper()).idle();
            activity.sharingDocument = true;
            activity.launchWebWhiteboard();
            return null;
        });
        step("export as PDF", activity::export);
        step("stop sharing", activity::stopShare);
        step("unsubscribe", activity::unsubscribe);
        step("leave the session", () -> { activity.leaveSession(); return null; });
    }

    /**
     * The result is either the call's return value or a "FAILED" string holding the throwable, and
     * both print the same way; the screen and field dump always follows.
     */
    private void step(String name, Callable<Object> call) {
        out("== " + name);
        Object result;
        try {
            result = call.call();
            // Idling the main looper runs work the call posted, such as fragment transactions and
            // Handler posts from ZMActivity, so the dump shows their effect.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            result = "FAILED " + e;
        }
        if (result != null) {
            out("   returned: " + result);
        }
        out("   screen:");
        printViews(activity.getWindow().getDecorView(), "     ");
        printFragments(activity.getSupportFragmentManager(), "     ");
        // Long.toHexString prints the handle as unsigned, so a negative value such as -1 shows as
        // ffffffffffffffff.
        out("   engine stand-in: webviewHandle=0x" + Long.toHexString(WhiteboardEngineStandIn.webviewHandle)
                + " sharedDoc=" + WhiteboardEngineStandIn.sharedDocId
                + " openedDoc=" + WhiteboardEngineStandIn.openedDocId
                + " activeDoc=" + WhiteboardEngineStandIn.activeDocId
                + " exportedFormats=" + WhiteboardEngineStandIn.exportedFormats
                + " instanceIds=" + WhiteboardEngineStandIn.instanceIds);
        out("     native calls=" + ShadowSDKWhiteboardWebView.calls
                + " webviewId=" + ShadowSDKWhiteboardWebView.webviewId
                + " loadResults=" + ShadowZmWebWbNative.loadResults
                + " jsMessages=" + ShadowZmWebWbNative.jsMessages);
    }

    /**
     * A dialog's window is not part of the activity's decor view, so its views are printed here
     * from the dialog's own decor view; child managers are walked recursively, two spaces deeper
     * per level.
     */
    private void printFragments(FragmentManager manager, String indent) {
        for (Fragment fragment : manager.getFragments()) {
            out(indent + "fragment " + fragment.getClass().getSimpleName() + " tag=" + fragment.getTag());
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.getWindow() != null) {
                    out(indent + "  dialog showing=" + dialog.isShowing());
                    printViews(dialog.getWindow().getDecorView(), indent + "    ");
                }
            }
            printFragments(fragment.getChildFragmentManager(), indent + "  ");
        }
    }

    private void printViews(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views other than WebViews and non-empty TextViews print nothing, but their children are
        // still walked at the same indent, so the output is flat.
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            out(indent + "WebView url=" + shadowOf(web).getLastLoadedUrl()
                    + " headers=" + shadowOf(web).getLastAdditionalHttpHeaders());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent);
            }
        }
    }

    private static void out(String line) {
        System.out.println(line);
    }
}
