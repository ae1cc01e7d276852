/*
 * A Fragment that forwards each lifecycle callback to a PageLogic, a BaseFragmentDelegate, so the
 * tests drive the delegate the way a host app would. open() sets the app context, adds the page to
 * an activity's content view with commitNow and idles the main looper, so the view and WebView
 * layout exist when it returns. The static reuse flag, read in onCreate, chooses the keep-alive
 * constructor. session(), webView() and navigate() reach into the delegate for the tests.
 */
package us.zoom.whiteboard.container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.stubs.hybrid.HybridEngine;
import us.zoom.whiteboard.BaseFragmentDelegate;
import us.zoom.whiteboard.DefaultUniteUi;
import us.zoom.whiteboard.JsClient;
import us.zoom.whiteboard.UniteBaseUi;
import us.zoom.video_sdk.AppContextHolder;

/** A host page as an app would write it on the v1 base: a fragment whose logic extends BaseFragmentDelegate. */
public class TestPage extends Fragment {
    /** Whether the next page keeps its WebView alive for the next instance. */
    public static boolean reuse;
    /**
     * This is null until onCreate runs, and it is set once per page.
     */
    public PageLogic logic;

    public static TestPage open() {
        // The SDK's whiteboard helper sets the app context before any page opens.
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // setup() takes the activity up to resumed, so the fragment added next can reach the
        // resumed state at once.
        return open(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    public static TestPage open(FragmentActivity activity) {
        TestPage page = new TestPage();
        // commitNow runs the fragment's callbacks up to the host's state before returning. The
        // idle then runs anything they posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read once here, so changing it later only affects pages created afterwards.
        logic = reuse ? new PageLogic(this, true) : new PageLogic(this);
        logic.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return logic.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The WebView layout is built only once the fragment's view exists.
        logic.executeBusinessForNavigate();
    }

    @Override
    public void onResume() {
        super.onResume();
        logic.onResume();
    }

    @Override
    public void onPause() {
        // On the way down the delegate runs before the superclass, the reverse of onCreate and
        // onResume.
        logic.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        logic.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        logic.onDestroy();
        super.onDestroy();
    }

    /** The engine's state for this page's session. */
    public HybridEngine.Session session() {
        // The session id comes from the wrapper's unite service, and the Session is whatever
        // HybridEngine.find returns for it.
        return HybridEngine.find(logic.getSafeWebViewWrapper().getUniteService().sessionId);
    }

    public ZmSafeWebView webView() {
        return logic.getSafeWebView();
    }

    /** What the whiteboard does to open its page: a NavigateParam with headers to the view model. */
    public void navigate(String url, String header, String value) {
        // Only one header can be passed. The looper is idled so that the load reaches the WebView
        // before this returns.
        logic.getUniteViewModel().navigate(ZmHybridProtos.NavigateParam.newBuilder().setUrl(url)
                .setHeaders(ZmHybridProtos.HttpsHeaders.newBuilder().putHeaders(header, value)).build());
        ShadowLooper.idleMainLooper();
    }

    public static class PageLogic extends BaseFragmentDelegate<TestPage> {
        public PageLogic(TestPage fragment) {
            super(fragment);
        }

        public PageLogic(TestPage fragment, boolean reuse) {
            // The keep-alive path passes a DefaultUniteUi built on the fragment, together with the
            // reuse flag.
            super(fragment, new DefaultUniteUi(fragment, new UniteBaseUi.BaseUiBuilder<>(fragment)), reuse);
        }

        @NonNull
        @Override
        public String getUniteName() {
            // The cookie test also uses this name as the cookie profile name.
            return "TestPage";
        }

        @Override
        public int getModuleType() {
            // Tests see this value as the session's appType.
            return 13;
        }

        @NonNull
        @Override
        public JsClient createJsClient() {
            JsClient.JsClientBuilder builder = new JsClient.JsClientBuilder();
            builder.webViewWrapper = getSafeWebViewWrapper();
            builder.fragment = mAttachedFragment;
            return new JsClient(builder);
        }

        @Override
        public void executeBusinessForNavigate() {
            // Navigation itself is left to the tests, which call navigate() afterwards.
            createAndInitWebViewLayout();
        }
    }
}
