/*
 * Extends a nested-scrolling WebView and installs an inner WebViewClient that forwards the
 * callbacks it overrides to an optional UnifyWebViewClient. Before that client sees a resource
 * request, the offline and fetch interceptors get a chance to answer it. Navigation calls
 * (loadUrl, goBack, goForward, reload) log through MemLogEx with the session id from a
 * UniteServiceProvider and update a NavigateTypeTracking. Page start and finish update a loading
 * flag and a timestamp that getPerformanceMetrics reports. Touch handling stops an ancestor of a
 * chosen ViewGroup class from intercepting gestures until the page over-scrolls at an edge. A
 * WeakLifecycleObserver ties the view to a lifecycle owner, tracks the visible-and-resumed state
 * and releases the view on destroy.
 */
package us.zoom.hybrid.safeweb.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.cmmlib.MemLogEx;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.unite.jni.WebViewSession;
import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;
import us.zoom.whiteboard.AppTypeProvider;
import us.zoom.whiteboard.JsClient;
import us.zoom.whiteboard.LabelProvider;
import us.zoom.whiteboard.NavigateType;
import us.zoom.whiteboard.NavigateTypeTracking;
import us.zoom.whiteboard.NestedScrollWebView;
import us.zoom.whiteboard.OfflineContentInterceptor;
import us.zoom.whiteboard.UniteSafeWebViewWrapper;
import us.zoom.whiteboard.UrlInterceptor;
import us.zoom.whiteboard.ViewUtils;
import us.zoom.whiteboard.VisibleStateListener;
import us.zoom.whiteboard.WbWebViewClient;
import us.zoom.whiteboard.WebFetchContentInterceptor;
import us.zoom.whiteboard.WebWindowHandler;
import us.zoom.whiteboard.WindowCloseListener;

/**
 * ZmSafeWebView is a safe web view
 */
public class ZmSafeWebView extends NestedScrollWebView {

    /**
     * Installed by every constructor, so every callback reads the outer view's fields at call
     * time. Swapping safeWebClient, the interceptors or the tracker later takes effect without
     * reinstalling the client.
     */
    public final class SafeWebViewClient extends WebViewClient {
        /**
         * Explicit handle to the enclosing view, equivalent to ZmSafeWebView.this.
         */
        public final ZmSafeWebView owner;

        public SafeWebViewClient() {
            owner = ZmSafeWebView.this;
        }

        /**
         * Legacy string overload: it delegates like the request overload but does not notify
         * navigationTracker.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                return safeWebClient.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(
                @NonNull WebView view,
                @NonNull WebResourceRequest request
        ) {

            // Set to true when the delegate (or the default WebViewClient) wants to handle the
            // navigation itself instead of letting the WebView load it.
            boolean result;

            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                result = safeWebClient.shouldOverrideUrlLoading(view, request);
            } else {
                result = super.shouldOverrideUrlLoading(view, request);
            }

            // Only navigations the WebView will actually load are passed to the tracker for
            // redirect detection; overridden ones never reach it.
            if (!result) {
                owner.navigationTracker.onRedirectCheck(request);
            }

            return result;
        }

        /**
         * Resolution order is offline interceptor, then web fetch interceptor, then safeWebClient,
         * then the default. The first non-null response wins, so an offline hit means the later
         * interceptors never see the request.
         */
        @Nullable
        @Override
        public final WebResourceResponse shouldInterceptRequest(
                @NonNull WebView view,
                @NonNull WebResourceRequest request
        ) {
            if (owner.offlineContentInterceptor != null) {
                // Without a ContentResolver the offline interceptor is skipped entirely rather
                // than called with null.
                ContentResolver contentResolver = view.getContext() != null ? view.getContext().getContentResolver() : null;
                if (contentResolver != null) {
                    WebResourceResponse
                            webResourceResponse = owner.offlineContentInterceptor.intercept(contentResolver, request.getUrl());
                    if (webResourceResponse != null) {
                        return webResourceResponse;
                    }
                }
            }
            // A null request still reaches the fetch interceptor, with a null URI.
            if (owner.webFetchContentInterceptor != null
                    && view != null
                    && view.getContext() != null) {
                WebResourceResponse webResourceResponse =
                        owner.webFetchContentInterceptor.intercept(view.getContext().getContentResolver(),
                                request != null ? request.getUrl() : null);
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }

            // Reached only when neither interceptor produced a response. A null from the delegate
            // lets the WebView fetch the resource normally.
            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                return safeWebClient.shouldInterceptRequest(view, request);
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Set before delegating, so the delegate already sees isPageLoading as true.
            owner.isPageLoading = true;

            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }

            // The tracker is notified after the delegate has handled the start.
            owner.navigationTracker.onPageStarted(url);
        }

        @Override
        public final void onPageFinished(@NonNull WebView view, @NonNull String url) {
            owner.isPageLoading = false;
            // Only the first finish after a loadUrl is recorded, because loadUrl resets this to 0.
            // For example, loadUrl → finish at t=500 stores 500, and a later finish at t=900
            // leaves 500. goBack, goForward and reload do not reset it, so their finishes are not
            // recorded once a value is stored.
            if (owner.loadingAniEnd == 0) {
                owner.loadingAniEnd = System.currentTimeMillis();
            }

            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public final void onReceivedError(
                @Nullable WebView view,
                @Nullable WebResourceRequest request,
                @Nullable WebResourceError error
        ) {

            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        /**
         * Unlike the other callbacks, there is no fallback to the default implementation when no
         * safeWebClient is set, so the error is simply dropped.
         */
        @Override
        public final void onReceivedHttpError(
                @Nullable WebView view,
                @Nullable WebResourceRequest request,
                @Nullable WebResourceResponse errorResponse
        ) {
            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onReceivedHttpError(view, request, errorResponse);
            }
        }

        @Override
        public final void onReceivedSslError(
                @Nullable WebView view,
                @Nullable SslErrorHandler handler,
                @Nullable SslError error
        ) {
            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        /**
         * The return value tells the WebView whether the crash was handled. Without a delegate,
         * the default WebViewClient result is returned.
         */
        @Override
        public final boolean onRenderProcessGone(
                @NonNull WebView view,
                @NonNull RenderProcessGoneDetail detail
        ) {

            UnifyWebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                return safeWebClient.onRenderProcessGone(view, detail);
            }

            return super.onRenderProcessGone(view, detail);
        }

        /**
         * Delegates the HTTP auth challenge, or falls back to the default handling when no
         * safeWebClient is set.
         */
        @Override
        public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            WebViewClient safeWebClient = owner.safeWebClient;
            if (safeWebClient != null) {
                safeWebClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }
        }
    }

    /**
     * Supplies the WebViewSession whose sessionId tags the navigation log entries. Asked anew on
     * every log call.
     */
    public interface UniteServiceProvider {
        @Nullable
        WebViewSession provideUniteService();
    }

    /**
     * Random per instance, so two views created from the same URL still have distinct ids.
     */
    @NonNull
    public final String webViewId = UUID.randomUUID().toString();

    /**
     * Read by onMeasure to decide whether a zero-height result is measured again with an exact
     * height.
     */
    public boolean retryMeasureWithExactly = false;

    /**
     * Holds the last URL passed to either loadUrl overload, including a URL the interceptor then
     * blocked.
     */
    @NonNull
    public String homeUrl = "";

    /**
     * Class of the ancestor ViewGroup that should not intercept touches. Null turns the
     * disallow-intercept behaviour off.
     */
    @Nullable
    public Class<? extends ViewGroup> disallowInterceptViewClass;

    public UniteServiceProvider uniteServiceCallback;

    @Nullable
    public String appId;

    /**
     * Records every label registered through setJsInterface, so releaseResources can remove each
     * one. A Set keeps a label re-registered twice from being listed twice.
     */
    @NonNull
    public final HashSet<String> javascriptInterfaceNames = new HashSet<>();

    /**
     * Holder for handler objects. The view only clears them in releaseResources.
     */
    @NonNull
    public final BuilderParams builderParams = new BuilderParams();

    /**
     * Optional delegate for every forwarded WebViewClient callback. Null means the default
     * WebViewClient behaviour, except for HTTP errors, which are then ignored.
     */
    public UnifyWebViewClient safeWebClient;

    /**
     * Field initializers run after the superclass constructor returns, so this time is taken once
     * the base WebView is already built.
     */
    public final long webViewCreateStartTime = System.currentTimeMillis();
    /**
     * Set at the end of each constructor, after the inner client is installed.
     */
    public final long webViewCreateEndTime;
    /**
     * Time of the first page finish after the latest loadUrl. It is 0 while that load has not
     * finished, and getPerformanceMetrics reports it as is.
     */
    public long loadingAniEnd;
    /**
     * Latest vertical scroll offset, updated in onScrollChanged.
     */
    public int webScrollY;

    /**
     * Cached result of the ancestor search. It is cleared only when the disallow class is set to
     * null.
     */
    @Nullable
    public ViewGroup tempParentViewGroup;

    public WebFetchContentInterceptor webFetchContentInterceptor;

    public OfflineContentInterceptor offlineContentInterceptor;

    /**
     * When true, onWindowVisibilityChanged hides window visibility changes from the WebView.
     */
    public boolean supportRunningInBackground = false;
    /**
     * Last reported combination of isShown() and a lifecycle state of at least RESUMED. The
     * listener is told only when this flips.
     */
    public boolean visibleAndResumed = false;
    public VisibleStateListener listener;
    /**
     * Starts at DESTROYED, so visibleAndResumed stays false until a lifecycle observer reports a
     * state of at least RESUMED.
     */
    public Lifecycle.State lifecycleState = Lifecycle.State.DESTROYED;
    public final NavigateTypeTracking navigationTracker = new NavigateTypeTracking();
    /**
     * When set, it may veto either loadUrl overload before the base WebView loads anything.
     */
    public UrlInterceptor loadUrlInterceptor;
    /**
     * When false, onApplyWindowInsets returns the insets untouched and the view does not apply
     * them.
     */
    public boolean handleInsets = false;
    /** True from a page start until that page finished loading. */
    public boolean isPageLoading = false;

    public static final class Placeholder {
    }

    /**
     * Mutable bag of handlers. Each field is nulled in releaseResources so the view stops
     * referencing them after release.
     */
    public static final class BuilderParams {
        @Nullable
        public WbWebViewClient primaryHandler;
        @Nullable
        public UniteSafeWebViewWrapper secondaryHandler;
        @Nullable
        public UniteSafeWebViewWrapper tertiaryHandler;
        @Nullable
        public JsClient messageHandler;
        @Nullable
        public WindowCloseListener resourceHandler;
        @Nullable
        public WebWindowHandler errorHandler;
        @Nullable
        public AppTypeProvider gestureHandler;
    }

    public ZmSafeWebView(@NonNull Context context) {
        super(context);
        // Each constructor installs the routing client. Calling setWebViewClient elsewhere would
        // replace it and bypass interceptors, delegation and tracking.
        setWebViewClient(new SafeWebViewClient());
        // webViewCreateEndTime is final, so every constructor must assign it exactly once.
        webViewCreateEndTime = System.currentTimeMillis();
    }

    public ZmSafeWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new SafeWebViewClient());
        webViewCreateEndTime = System.currentTimeMillis();
    }

    public ZmSafeWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebViewClient(new SafeWebViewClient());
        webViewCreateEndTime = System.currentTimeMillis();
    }

    public ZmSafeWebView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWebViewClient(new SafeWebViewClient());
        webViewCreateEndTime = System.currentTimeMillis();
    }

    /**
     * Affects only window visibility changes delivered after this call.
     */
    public void setSupportRunningInBackground(boolean support) {
        this.supportRunningInBackground = support;
    }

    public void setRetryMeasureWithExactly(boolean retry) {
        this.retryMeasureWithExactly = retry;
    }

    public void setLoadUrlInterceptor(UrlInterceptor loadUrlInterceptor) {
        this.loadUrlInterceptor = loadUrlInterceptor;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Caches t so getWebScrollY can answer without querying the WebView's scroll state.
        webScrollY = t;
    }

    // when enabled, a zero-height measure with a non-exact spec is retried with an exact height spec
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure always runs, and the retry only happens when it produced a height of
        // 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Retries only when enabled, the measured height is 0 and the parent did not already
        // demand an exact height. For example, AT_MOST 800 with a measured 0 is measured again as
        // EXACTLY 800. A spec of UNSPECIFIED 0 is not retried because its size is 0.
        if (retryMeasureWithExactly && getMeasuredHeight() == 0 && heightMode != MeasureSpec.EXACTLY) {
            if ((heightSize & MEASURED_SIZE_MASK) > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
            }
        }
        // Mode >>> 30 gives the Android mode bits as 0 (UNSPECIFIED), 1 (EXACTLY) or 2 (AT_MOST).
        Logger.error("ZmSafeWebView", "heightMode = " + (heightMode >>> 30) + ", heightSize: " + heightSize);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchY = event.getY();
        }

        return super.onTouchEvent(event);
    }

    /**
     * Searches once and caches only a match, so a failed search is repeated on the next
     * over-scroll.
     */
    @Nullable
    private ViewGroup getTempOrFindParentViewGroup() {
        if (tempParentViewGroup == null) {
            // With a depth of 13, findParentView checks at most 14 ancestors (depths 13 down to 0)
            // before giving up.
            ViewParent viewParent = findParentView(this, 13);
            if (disallowInterceptViewClass != null && viewParent != null
                    && disallowInterceptViewClass.isAssignableFrom(viewParent.getClass())) {
                tempParentViewGroup = (ViewGroup) viewParent;
            }
        }
        return tempParentViewGroup;
    }

    /**
     * Walks up through View parents and returns the first ancestor whose class is the configured
     * class or a subclass of it. Each step lowers the budget, and a negative budget ends the walk.
     */
    @Nullable
    public final ViewParent findParentView(@NonNull View v, int maxHierarchyTransverse) {
        if (maxHierarchyTransverse < 0) {
            return null;
        }
        ViewParent viewParent = v.getParent();
        // Stops at the top of the hierarchy, or when a parent is not a View, so non-View parents
        // such as the root are never climbed past.
        if (viewParent == null) {
            return null;
        } else if (disallowInterceptViewClass == null) {
            return null;
        } else if (disallowInterceptViewClass.isAssignableFrom(viewParent.getClass())) {
            return viewParent;
        } else if (viewParent instanceof View) {
            return findParentView((View) viewParent, maxHierarchyTransverse - 1);
        } else {
            return null;
        }
    }

    // in background mode the view keeps reporting itself visible unless the window is gone
    @Override
    public final void onWindowVisibilityChanged(int visibility) {

        // In background mode a GONE change is swallowed without calling super, and any other value
        // is passed on as VISIBLE. The WebView therefore never sees INVISIBLE from the window.
        if (supportRunningInBackground) {
            if (visibility != View.GONE) {
                super.onWindowVisibilityChanged(View.VISIBLE);
            }
            return;
        }

        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Only applies the insets when opted in via setHandleInsets.
        if (handleInsets) {
            return super.onApplyWindowInsets(insets);
        }

        return insets;
    }

    /**
     * Setting a class immediately asks the parent chain not to intercept. Clearing it drops the
     * cached ancestor and gives interception back.
     */
    public void setRequestDisallowInterceptTouchEventOfView(@Nullable Class<? extends ViewGroup> cls) {
        disallowInterceptViewClass = cls;
        if (cls == null) {
            tempParentViewGroup = null;
            requestDisallowInterceptTouchEvent(false);
        } else {
            requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Re-asserts the disallow flag on every touch event, because parents reset it at the start of
     * each gesture and onOverScrolled may have released it.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowInterceptViewClass == null) {
            requestDisallowInterceptTouchEvent(false);
        } else {
            requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setOnTouchEventListener(@Nullable TouchEventListener listener) {
        // do nothing
    }

    public interface TouchEventListener {
    }

    /**
     * When the page cannot scroll further in some direction and a matching ancestor lies within
     * reach, interception is given back so that ancestor can take over the gesture. The flag is
     * set again on the next dispatched event.
     */
    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (disallowInterceptViewClass != null && (clampedX || clampedY)) {
            ViewGroup parentView = getTempOrFindParentViewGroup();
            if (parentView != null) {
                requestDisallowInterceptTouchEvent(false);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    public void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    @NonNull
    public String getWebViewId() {
        return webViewId;
    }

    public void setUniteServiceCallback(UniteServiceProvider uniteServiceCallback) {
        this.uniteServiceCallback = uniteServiceCallback;
    }

    /**
     * Asks the provider each time, so it returns null whenever no provider is set or the provider
     * has no session.
     */
    @Nullable
    public WebViewSession getUniteService() {
        if (uniteServiceCallback != null) {
            return uniteServiceCallback.provideUniteService();
        }
        return null;
    }

    /**
     * Falls back to an empty id so log calls never receive null.
     */
    @NonNull
    private String getServiceId() {
        WebViewSession uniteService = getUniteService();
        if (uniteService != null) {
            return uniteService.sessionId;
        }
        return "";
    }

    @NonNull
    public BuilderParams getBuilderParams() {
        return builderParams;
    }

    /**
     * apply safe settings
     */
    public final void applySafeSettings() {
        // Not called by any constructor, so these settings apply only when this method is invoked.
        // Calling it after JavaScript was enabled elsewhere turns JavaScript off again.
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(false);
        webSetting.setSavePassword(false);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadsImagesAutomatically(true);
        // Every load skips the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(false);
        webSetting.setAllowContentAccess(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Set the client that receives the web view client callbacks
     */
    public void setSafeWebClient(@Nullable UnifyWebViewClient client) {
        // Takes effect on the next callback, because SafeWebViewClient reads this field on each
        // call.
        safeWebClient = client;
    }

    /**
     * Set the web chrome client
     */
    public void setSafeWebChromeClient(@Nullable UnifyWebChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Set Js Interface
     */
    @SuppressLint({"JavascriptInterface"})
    public void setJsInterface(@NonNull LabelProvider jsInterface) {
        // The label is recorded before registration so that releaseResources can later remove the
        // interface by name.
        String label = jsInterface.getLabel();
        javascriptInterfaceNames.add(label);
        addJavascriptInterface(jsInterface, label);
    }

    /**
     * Evaluates the given script in this view
     */
    public final void callJs(@NonNull String message) {
        Logger.error("ZmSafeWebView", "Native Call JS with message=" + message);
        // The result is only logged by JsResultCallback and is not returned to the caller.
        evaluateJavascript(message, new JsResultCallback());
    }

    @Override
    public final void goBack() {
        String serviceId = getServiceId();
        MemLogEx.memlog("2Mhkz8r90mo", 1001, 2,
                new Object[]{"UnifyWebView v1 navigate back serviceId=", serviceId});

        // The tracker is updated after the base call, so navigateType describes the navigation
        // just requested.
        super.goBack();

        Logger.info("UnifyWebViewNavigateTypeTracking", "onBack");
        navigationTracker.navigateType = NavigateType.Back;
    }

    @Override
    public final void goForward() {
        String serviceId = getServiceId();
        MemLogEx.memlog("2Mhkz8r90mp", 1001, 2,
                new Object[]{"UnifyWebView v1 navigate forward serviceId=", serviceId});

        super.goForward();

        Logger.info("UnifyWebViewNavigateTypeTracking", "onForward");
        navigationTracker.navigateType = NavigateType.Forward;
    }

    @Override
    public final void reload() {
        String serviceId = getServiceId();
        // getUrl() may be null, so it is normalised for logging only. The tracker below still
        // receives the raw value.
        String url = UnifyWebViewUtil.getStringOrEmpty(getUrl());
        MemLogEx.memlog("2Mhkz8r90mq", 1001, 2, new Object[]{"UnifyWebView v1 reload serviceId=", serviceId,
                ", url=", url});

        super.reload();

        navigationTracker.onReload(getUrl());
    }

    /**
     * Returns the numeric code kept by the tracker, not the NavigateType enum set by goBack and
     * goForward.
     */
    public int getNavigationType() {
        return navigationTracker.navigationTypeCode;
    }

    /**
     * Tears the view down for good: it ends with destroy(), so the view must not be used
     * afterwards.
     */
    public final void releaseResources() {
        // Detaching first also resets the disallow-intercept class and releases the parent's
        // interception lock.
        detachFromParent();
        removeAllViews();
        setWebChromeClient(null);

        builderParams.primaryHandler = null;
        builderParams.secondaryHandler = null;
        builderParams.messageHandler = null;
        builderParams.tertiaryHandler = null;
        builderParams.resourceHandler = null;
        builderParams.errorHandler = null;
        builderParams.gestureHandler = null;

        // Removes each JS interface by the label recorded in setJsInterface, then forgets the
        // labels so a second release removes nothing.
        if (!javascriptInterfaceNames.isEmpty()) {
            for (String jsInterfaceName : javascriptInterfaceNames) {
                if (jsInterfaceName != null) {
                    removeJavascriptInterface(jsInterfaceName);
                }
            }
            javascriptInterfaceNames.clear();
        }

        clearCache(true);
        clearHistory();
        // Runs the overridden destroy(), which also writes a destroy log entry with the service id
        // and URL.
        destroy();
        listener = null;
        loadUrlInterceptor = null;
    }

    /**
     * Removes the view from its ViewGroup parent, if any, and turns off the disallow-intercept
     * behaviour. An exception from removeView is reported instead of propagated, so the reset
     * below still runs.
     */
    public final void detachFromParent() {
        try {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        setRequestDisallowInterceptTouchEventOfView(null);
    }

    public int getWebScrollY() {
        return webScrollY;
    }

    /**
     * Records the URL as homeUrl, lets the interceptor veto it, then loads it, tells the tracker
     * and resets loadingAniEnd. A blocked URL still becomes homeUrl, but the tracker and
     * loadingAniEnd are left unchanged.
     */
    @Override
    public final void loadUrl(@NonNull String url) {
        Logger.error("ZmSafeWebView", "loadUrl url =" + url);
        String serviceId = getServiceId();
        String loggedUrl = UnifyWebViewUtil.getStringOrEmpty(url);
        MemLogEx.memlog("2Mhkz8r90mr", 1001, 2,
                new Object[]{"UnifyWebView v1 load url serviceId=", serviceId, ", url=", loggedUrl});

        homeUrl = url;

        if (loadUrlInterceptor != null && loadUrlInterceptor.shouldBlockUrlLoading(this, url)) {
            Logger.error("ZmSafeWebView", "block loadUrl " + url);
            return;
        }
        // The tracker hears about the load only after the base WebView has started it.
        super.loadUrl(url);
        navigationTracker.onLoad(url);

        // Resetting to 0 lets the next onPageFinished record the end time for this load.
        loadingAniEnd = 0;
    }

    /**
     * Same sequence as the single-argument loadUrl, passing the extra headers to the base load.
     */
    @Override
    public final void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        Logger.error("ZmSafeWebView", "loadUrlWithDomain url =" + url);
        String serviceId = getServiceId();
        String loggedUrl = UnifyWebViewUtil.getStringOrEmpty(url);
        MemLogEx.memlog("2Mhkz8r90ms", 1001, 2,
                new Object[]{"UnifyWebView v1 load url serviceId=", serviceId, ", url=", loggedUrl});

        homeUrl = url;

        if (loadUrlInterceptor != null && loadUrlInterceptor.shouldBlockUrlLoading(this, url)) {
            Logger.error("ZmSafeWebView", "block loadUrl " + url);
            return;
        }

        super.loadUrl(url, additionalHttpHeaders);
        navigationTracker.onLoad(url);

        loadingAniEnd = 0;
    }

    /**
     * The log entry is written after the base destroy, reading the service id and current URL at
     * that point.
     */
    @Override
    public final void destroy() {
        super.destroy();

        String serviceId = getServiceId();
        String url = UnifyWebViewUtil.getStringOrEmpty(getUrl());
        MemLogEx.memlog("2Mhkz8r90mt", 1001, 2, new Object[]{"UnifyWebView v1 destroy serviceId=", serviceId,
                ", url=", url});
    }

    @NonNull
    public String getHomeUrl() {
        return homeUrl;
    }

    /**
     * Builds a protobuf snapshot of creation times and the latest loading end time. loadingAniEnd
     * is 0 while the current load has not finished.
     */
    public ZmHybridProtos.PerformanceMetrics getPerformanceMetrics() {
        ZmHybridProtos.PerformanceMetrics.Builder builder = ZmHybridProtos.PerformanceMetrics.newBuilder();
        builder.setWebViewCreateStartTime(webViewCreateStartTime);
        builder.setWebViewCreateEndTime(webViewCreateEndTime);
        builder.setLoadingAniEnd(loadingAniEnd);
        return builder.build();
    }

    public void setWebFetchContentInterceptor(WebFetchContentInterceptor webFetchContentInterceptor) {
        this.webFetchContentInterceptor = webFetchContentInterceptor;
    }

    public void setOfflineContentInterceptor(OfflineContentInterceptor offlineContentInterceptor) {
        this.offlineContentInterceptor = offlineContentInterceptor;
    }

    public void setListener(VisibleStateListener listener) {
        this.listener = listener;
    }

    /**
     * Recomputes visible-and-resumed whenever this view or an ancestor changes visibility. The
     * listener fires only when the value actually flips.
     */
    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Uses the last lifecycle state pushed by WeakLifecycleObserver. Without an observer it
        // stays DESTROYED, so the result is false.
        boolean visibleAndResumedNow = isShown() && lifecycleState.isAtLeast(Lifecycle.State.RESUMED);
        if (visibleAndResumed != visibleAndResumedNow) {
            visibleAndResumed = visibleAndResumedNow;
            if (listener != null) {
                listener.onVisibleStateChanged(visibleAndResumed);
            }
        }
    }

    /**
     * Requests a fresh insets pass once the view is attached, so the new setting is applied
     * without waiting for the next layout.
     */
    public void setHandleInsets(boolean handleInsets) {
        this.handleInsets = handleInsets;
        ViewUtils.requestApplyInsetsWhenAttached(this);
    }

    /**
     * Lifecycle observer that holds the view weakly, so registering it on a longer-lived owner
     * does not keep the view alive.
     */
    public static class WeakLifecycleObserver implements LifecycleEventObserver {

        @NonNull
        public final WeakReference<ZmSafeWebView> viewRef;

        public WeakLifecycleObserver(@NonNull ZmSafeWebView webView) {
            viewRef = new WeakReference<>(webView);
        }

        /** Set when the view's render process died: the dead view then gets no more lifecycle updates. */
        public boolean renderProcessGone;

        /**
         * Once set to true, every later lifecycle event is ignored until it is set back to false.
         */
        public final void setRenderProcessGone(boolean renderProcessGone) {
            this.renderProcessGone = renderProcessGone;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Skips both cleanup and state tracking after a render process crash.
            if (renderProcessGone) {
                return;
            }
            // ON_DESTROY fully releases the view and clears the reference. The state update below
            // then finds null, so no listener call happens on destroy.
            if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                cleanUpView(true);
            }

            // For any other event, the view's lifecycle state becomes the event's target state.
            // For example, ON_RESUME gives RESUMED, which together with isShown() can switch
            // visibleAndResumed to true.
            if (viewRef.get() != null) {
                ZmSafeWebView webView = viewRef.get();
                webView.lifecycleState = event.getTargetState();
                boolean visibleAndResumedNow = webView.isShown() && webView.lifecycleState.isAtLeast(Lifecycle.State.RESUMED);
                if (webView.visibleAndResumed != visibleAndResumedNow) {
                    webView.visibleAndResumed = visibleAndResumedNow;

                    if (webView.listener != null) {
                        webView.listener.onVisibleStateChanged(webView.visibleAndResumed);
                    }
                }
            }
        }

        /**
         * With destroyed set to true the view is released and destroyed; otherwise it is only
         * detached. In both cases the reference is cleared, so the observer does nothing more for
         * this view.
         */
        public final void cleanUpView(boolean destroyed) {
            ZmSafeWebView webView = viewRef.get();
            if (webView != null) {
                Context context = webView.getContext();
                // Rebases a MutableContextWrapper onto the application context so the view stops
                // referencing the original, likely Activity, context. Any other context type stays
                // attached and only a warning is logged.
                if (context instanceof MutableContextWrapper) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        ((MutableContextWrapper) context).setBaseContext(applicationContext);
                    }
                } else {
                    Logger.warn("ZmSafeWebView", "maybe leak because of context");
                }

                if (destroyed) {
                    webView.releaseResources();
                } else {
                    webView.detachFromParent();
                }

                // Clearing here makes later events, including a second cleanUpView, find no view.
                viewRef.clear();
            }
        }
    }
}
