/*
 * Routes WebChromeClient callbacks to the optional handlers held in the builder params. The file
 * chooser is served by secondaryHandler, window closing by resourceHandler, progress and titles by
 * primaryHandler, fullscreen video by tertiaryHandler, window creation by errorHandler, and the
 * permission app type by gestureHandler. When a handler is missing or declines, the platform
 * default runs. File choosers are cached per mode in a singleton state shared across instances,
 * and fullscreen video goes through a singleton helper. Permission requests go to a native
 * listener taken from the session when there is one; otherwise they follow an app-type based
 * auto-grant rule.
 */
package us.zoom.hybrid.safeweb.core;

import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.cmmlib.MemLogEx;

import java.util.ArrayList;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.unite.jni.WebViewSession;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.ViewStateCache;
import us.zoom.whiteboard.FileChooserHandler;
import us.zoom.whiteboard.FileChooserState;
import us.zoom.whiteboard.FragmentPermissionHelper;
import us.zoom.whiteboard.FullScreenVideoState;
import us.zoom.whiteboard.FullscreenVideoHelper;
import us.zoom.whiteboard.UniteHybridWebChromeClient;
import us.zoom.whiteboard.UniteSafeWebViewWrapper;
import us.zoom.whiteboard.UnifyWebViewListener;
import us.zoom.whiteboard.WbCameraChooser;
import us.zoom.whiteboard.WbFallbackChooser;
import us.zoom.whiteboard.WbFileChooser;
import us.zoom.whiteboard.WbPictureChooser;
import us.zoom.whiteboard.WbVideoChooser;

public class UnifyWebChromeClient extends WebChromeClient {

    private static final String KEY_LOG_PREFIX = "ZmSafeWebChromeClient";

    /**
     * Supplies every optional handler this client consults; each callback checks its handler for
     * null and uses the WebChromeClient default when it is absent.
     */
    @NonNull public final ZmSafeWebView.BuilderParams delegate;

    public UnifyWebChromeClient(@NonNull ZmSafeWebView.BuilderParams builderParams) {
        this.delegate = builderParams;
    }

    /**
     * Declared final and passing straight to super, like the confirm and prompt variants below, so
     * JavaScript dialogs keep the platform behaviour and subclasses cannot change it.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public final boolean onJsPrompt(
            WebView view, String url, String message, String defaultValue, JsPromptResult result
    ) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        Logger.info(KEY_LOG_PREFIX, "onShowFileChooser");
        // Becomes true whenever a secondaryHandler exists; in that case the chosen chooser owns
        // filePathCallback and super is never called.
        boolean handled = false;
        UniteSafeWebViewWrapper secondaryHandler = delegate.secondaryHandler;
        if (secondaryHandler != null) {
            // Singleton state shared by every instance, so the per-mode chooser cache and the
            // current chooser outlive this client.
            FileChooserState state = FileChooserState.Holder.INSTANCE;
            Fragment fragment = secondaryHandler.host.getFragment();
            FragmentPermissionHelper permission = secondaryHandler.host.getPermission();
            ViewStateCache cache = state.cache;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            // Pick the chooser mode from the accepted MIME types
            FileChooserHandler.FileChooserMode mode = FileChooserHandler.FileChooserMode.IllEGAL;
            // With capture on, an image type stops the scan at CAPTURE_IMAGE; otherwise each entry
            // overwrites the mode, so the last entry decides. For example, [video/mp4] gives
            // CAPTURE_VIDEO but [video/mp4, application/pdf] gives FILE.
            if (fileChooserParams.isCaptureEnabled()) {
                for (String acceptType : acceptTypes) {
                    if (acceptType.contains("image/")) {
                        mode = FileChooserHandler.FileChooserMode.CAPTURE_IMAGE;
                        break;
                    }
                    if (acceptType.contains("video/")) {
                        mode = FileChooserHandler.FileChooserMode.CAPTURE_VIDEO;
                    } else {
                        mode = FileChooserHandler.FileChooserMode.FILE;
                    }
                }
            } else {
                // Without capture the mode is PICTURE only when every entry is an image type; the
                // first non-image entry forces FILE, so [image/png, text/plain] gives FILE. An
                // empty accept list leaves IllEGAL in either branch.
                for (String acceptType : acceptTypes) {
                    if (!acceptType.contains("image/")) {
                        mode = FileChooserHandler.FileChooserMode.FILE;
                        break;
                    }
                    if (mode.equals(FileChooserHandler.FileChooserMode.IllEGAL)) {
                        mode = FileChooserHandler.FileChooserMode.PICTURE;
                    }
                }
            }
            // Choosers are reused per mode, so each one keeps the permission helper it was built
            // with on the first use of that mode, even when later calls come from another host.
            FileChooserHandler chooser = cache.entries.get(mode);
            if (chooser == null) {
                switch (mode) {
                    case FILE:
                        chooser = new WbFileChooser(permission);
                        break;
                    case PICTURE:
                        chooser = new WbPictureChooser(permission);
                        break;
                    case CAPTURE_IMAGE:
                        chooser = new WbCameraChooser(permission);
                        break;
                    case CAPTURE_VIDEO:
                        chooser = new WbVideoChooser(permission);
                        break;
                    // Reached for IllEGAL, that is, when no accept type set a mode.
                    default:
                        chooser = new WbFallbackChooser(permission);
                        break;
                }
                cache.entries.put(mode, chooser);
            }
            // Set on the shared state before the picker is shown; each call replaces the previous
            // current chooser.
            state.currentChooser = chooser;
            chooser.showFileChooser(fragment, filePathCallback, fileChooserParams);
            handled = true;
        }

        MemLogEx.memlog("2Mhkz8r90mk", 1001, 4,
                new Object[] {"UnifyWebView v1 file chooser handled=", handled});

        if (handled) {
            return true;
        }

        // Only reached without a secondaryHandler; the platform default returns false.
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public final void onCloseWindow(WebView window) {
        MemLogEx.memlog("2Mhkz8r90ml", 1001, 2, new Object[] {"UnifyWebView v1 close window"});
        // A resourceHandler takes over closing completely, and super is skipped when one is
        // present.
        if (delegate.resourceHandler != null) {
            delegate.resourceHandler.onWindowClosed();
            return;
        }
        super.onCloseWindow(window);
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        if (delegate.primaryHandler != null) {
            delegate.primaryHandler.onProgressChanged(webView, newProgress);
        }

        super.onProgressChanged(webView, newProgress);
    }

    @Override
    @Nullable
    public final View getVideoLoadingProgressView() {
        if (delegate.tertiaryHandler != null) {
            FullScreenVideoState.Holder.INSTANCE.helper.get();
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // Only with a tertiaryHandler does the shared helper enter fullscreen; super runs
        // afterwards in every case.
        if (delegate.tertiaryHandler != null) {
            FragmentActivity activity =
                    delegate.tertiaryHandler.host.getFragment().getActivity();
            // getActivity returns null while the fragment is detached, and then the helper is not
            // asked to show the view.
            if (activity != null) {
                ((FullscreenVideoHelper) FullScreenVideoState.Holder.INSTANCE.helper.get())
                        .enterFullscreen(activity, view, callback);
            }
        }
        super.onShowCustomView(view, callback);
    }

    @Override
    public final void onHideCustomView() {
        if (delegate.tertiaryHandler != null) {
            FragmentActivity activity =
                    delegate.tertiaryHandler.host.getFragment().getActivity();
            if (activity != null) {
                FullscreenVideoHelper helper =
                        (FullscreenVideoHelper) FullScreenVideoState.Holder.INSTANCE.helper.get();
                // A null customView means nothing is in fullscreen, so a repeated hide changes
                // nothing.
                if (helper.customView != null) {
                    // Restores the orientation the helper saved on entry, then clears the window's
                    // fullscreen flags.
                    activity.setRequestedOrientation(helper.originalOrientation);
                    helper.setFullscreenFlags(activity, false);
                    View decorView = activity.getWindow().getDecorView();
                    if (decorView instanceof FrameLayout) {
                        ((FrameLayout) decorView).removeView(helper.customView);
                    }
                    // Cleared before the callback runs, so a hide triggered from inside the
                    // callback finds no view to remove.
                    helper.customView = null;
                    CustomViewCallback customViewCallback = helper.callback;
                    if (customViewCallback != null) {
                        customViewCallback.onCustomViewHidden();
                    }
                }
            }
        }
        super.onHideCustomView();
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if (delegate.primaryHandler != null) {
            delegate.primaryHandler.onReceivedTitle(view, title);
        }

        super.onReceivedTitle(view, title);
    }

    @Override
    public final boolean onCreateWindow(
            WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg
    ) {
        boolean handled = false;
        // Without an errorHandler, handled stays false and the platform default, which opens no
        // window, is used.
        if (delegate.errorHandler != null) {
            handled = delegate.errorHandler.onWebOpenWindow(
                    view, isDialog, isUserGesture, resultMsg
            );
        }

        MemLogEx.memlog("2Mhkz8r90mm", 1001, 2,
                new Object[] {"UnifyWebView v1 create window handled=", handled});

        // Returning true tells the WebView the request was taken, so the handler is responsible
        // for sending resultMsg.
        if (handled) {
            return true;
        }

        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(
            String origin, GeolocationPermissions.Callback callback) {
        Logger.info(KEY_LOG_PREFIX, "onGeolocationPermissionsShowPrompt");
    }

    @Override
    public final void onPermissionRequest(final PermissionRequest request) {
        // Returns without granting or denying when there is no request or no resource list.
        if (request == null || request.getResources() == null) {
            return;
        }

        // Check if Native Layer wants to handle the request
        WebViewSession session = ((UniteHybridWebChromeClient) this).getUniteServiceProvider().getUniteService();
        UnifyWebViewListener webViewListener = null;
        if (session != null) {
            webViewListener = session.getSink();
        }
        if (webViewListener == null) {
            // Default behavior if Native Layer does not handle the request
            String[] resources = request.getResources();
            boolean granted = false;
            if (resources != null) {
                // Auto-grant unless the app type is 0 or 8
                boolean auto = false;
                // The app type stays 0 without a gestureHandler, so auto-grant is off when no
                // handler exists.
                int appType = 0;
                if (delegate.gestureHandler != null) {
                    appType = delegate.gestureHandler.onGetUnifyWebViewAppType();
                }
                if (appType != 0 && appType != 8) {
                    auto = true;
                }

                if (auto) {
                    // Grants the whole requested resource list at once.
                    request.grant(request.getResources());
                    granted = true;
                }
                MemLogEx.memlog("2Mhkz8r90mn", 1001, 2,
                        new Object[] {"UnifyWebView v1 permission request granted=", auto,
                                ", resources=", request.getResources()});
            }
            // Whenever auto-grant is off this falls to super, whose default denies the request.
            if (!granted) {
                super.onPermissionRequest(request);
            }
        } else {
            // Notify native layer with permission request
            int[] safePermissions = UnifyWebViewUtil.toMediaResourceTypes(request.getResources());

            if (safePermissions.length > 0) {
                ZmHybridProtos.PermissionRequestResult nativeResponse = null;
                // An exception from the listener is logged and leaves nativeResponse null, which
                // ends in denial through super, just like an empty response.
                try {
                    nativeResponse = webViewListener.onPermissionRequested(
                            request.getOrigin() != null ? request.getOrigin()
                                    .toString() : "", safePermissions);
                } catch (Exception e) {
                    Logger.error(KEY_LOG_PREFIX,
                            "Error calling native onPermissionRequested: " + e.getMessage());
                }

                if (nativeResponse != null && !nativeResponse.getPermissionsList().isEmpty()) {
                    ArrayList<String> allowedPermissions = new ArrayList<>();
                    ArrayList<String> needDefaultHandling = new ArrayList<>();

                    // Types 1 and 2 map to audio and video capture; any other type leaves
                    // webPermission empty and is skipped.
                    for (ZmHybridProtos.PermissionResult permissionResult : nativeResponse.getPermissionsList()) {
                        String webPermission = "";
                        switch (permissionResult.getPermissionType()) {
                            case 1:
                                webPermission = PermissionRequest.RESOURCE_AUDIO_CAPTURE;
                                break;
                            case 2:
                                webPermission = PermissionRequest.RESOURCE_VIDEO_CAPTURE;
                                break;
                            default:
                        }

                        if (StringUtils.isEmpty(webPermission)) {
                            continue;
                        }

                        if (permissionResult.getHandled()) {
                            // If handled, only allow if permission state is allowed
                            if (permissionResult.getPermissionState() == 1) {
                                allowedPermissions.add(webPermission);
                                Logger.debug(KEY_LOG_PREFIX, "Native Allowed: " + webPermission);
                            }
                            // If a permission is handled and hasn't been explicitly allowed, it is
                            // implicitly denied
                        } else {
                            needDefaultHandling.add(webPermission);
                            Logger.debug(KEY_LOG_PREFIX, "Native not handled: " + webPermission);
                        }
                    }

                    // For non handled permissions, use default behavior
                    if (!needDefaultHandling.isEmpty()) {
                        boolean auto = false;
                        int appType = 0;
                        if (delegate.gestureHandler != null) {
                            appType = delegate.gestureHandler.onGetUnifyWebViewAppType();
                        }
                        if (appType != 0 && appType != 8) {
                            auto = true;
                        }
                        if (auto) {
                            for (String permission : needDefaultHandling) {
                                allowedPermissions.add(permission);
                                Logger.debug(KEY_LOG_PREFIX, "Default granted: " + permission);
                            }
                        }
                    }

                    // Grants only the collected subset, so requested resources missing from it are
                    // not granted; an empty list hands the request to super, which denies it.
                    if (!allowedPermissions.isEmpty()) {
                        request.grant(allowedPermissions.toArray(new String[0]));
                    } else {
                        super.onPermissionRequest(request);
                    }
                } else {
                    super.onPermissionRequest(request);
                }
            } else {
                super.onPermissionRequest(request);
            }
        }
    }
}
