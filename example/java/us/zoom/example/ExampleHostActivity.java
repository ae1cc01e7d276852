package us.zoom.example;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import us.zoom.component.features.webwhiteboard.ui.dashboard.ZMWbDashboardFragment;
import us.zoom.model.ZmRouterInfo;
import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKExportFormat;
import us.zoom.sdk.ZoomVideoSDKWhiteboardHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.whiteboard.CapturePreventerMgrImpl;
import us.zoom.whiteboard.FlagSource;
import us.zoom.whiteboard.RouteRegistry;
import us.zoom.whiteboard.WebWbLauncher;

/**
 * Example host: the Activity a host app writes to show the whiteboard. Its layout (built in code) is a
 * title and a container the whiteboard canvas is subscribed into; each step is one host call into the
 * SDK and returns what the SDK returned. The session service is the stand-in in stubs/main.
 */
public class ExampleHostActivity extends ZMActivity {
    public FrameLayout whiteboardContainer;
    private ZoomVideoSDKWhiteboardHelper helper;
    /** Whether this host app is showing a shared document; the launcher asks through the router's FlagSource. */
    public boolean sharingDocument;

    /** The host's router service for the whiteboard launcher: a document share is on and shown. */
    private static final class HostFlags implements FlagSource {
        private final ExampleHostActivity host;

        HostFlags(ExampleHostActivity host) {
            this.host = host;
        }

        @Override
        public boolean isEnabled() {
            return host.sharingDocument;
        }

        @Override
        public boolean isVisible() {
            return host.sharingDocument;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Example host: whiteboard");
        root.addView(title);
        whiteboardContainer = new FrameLayout(this);
        whiteboardContainer.setId(View.generateViewId());
        root.addView(whiteboardContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        ZoomVideoSDK.getInstance().initialize(getApplication());
        helper = ZoomVideoSDK.getInstance().getWhiteboardHelper();
        RouteRegistry.routeInfos.put(FlagSource.class.getName(), new ZmRouterInfo(HostFlags.class, () -> new HostFlags(this), null));
        // The host's capture policy (on): its windows take FLAG_SECURE while the share mode is secure.
        CapturePreventerMgrImpl.INSTANCE.initialize(() -> () -> true);
    }

    public String joinSession() {
        return "session " + ZoomVideoSDK.getInstance().joinSession("example-session", "host-user").sessionName;
    }

    public int startShare() {
        return helper.startShareWhiteboard();
    }

    public int subscribe() {
        return helper.subscribeWhiteboard(this, whiteboardContainer);
    }

    public void openDashboard() {
        ZMWbDashboardFragment.showDashboard(getSupportFragmentManager());
    }

    public void launchWebWhiteboard() {
        WebWbLauncher.WebWbLaunchHelper.launch(this);
    }

    public int export() {
        return helper.exportWhiteboard(ZoomVideoSDKExportFormat.ZoomVideoSDKExportFormat_PDF);
    }

    public int stopShare() {
        return helper.stopShareWhiteboard();
    }

    public int unsubscribe() {
        return helper.unSubscribeWhiteboard(this);
    }

    public void leaveSession() {
        ZoomVideoSDK.getInstance().leaveSession();
    }
}
