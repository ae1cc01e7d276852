/*
 * Routes messages posted from the page's JavaScript to native handlers. handlePostMessage drops
 * null messages and first offers each message to the unite session's direct dispatch. Otherwise it
 * moves the message to the main thread, either through its own Handler or, after preprocessing,
 * through the WebView's post. dispatchToClient then wraps the message in a request, runs it
 * through a one-element interceptor chain ending at the client's terminal handler, and sends any
 * resulting script back into the WebView.
 */
package us.zoom.whiteboard;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.unite.jni.WebViewSession;
import us.zoom.video_sdk.Logger;

/**
 * 普通 JS Interface：将 JS 消息转发给 ZmJsClient。
 */
public final class NormalJsInterfaceImpl implements LabelProvider {
    @NonNull
    public final ZmSafeWebView.BuilderParams webViewState;
    @NonNull
    public final ZmSafeWebView webView;
    // 是否在主线程回调（线程模式）
    public final boolean postToMainThread;
    // 主线程 Handler
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NormalJsInterfaceImpl(@NonNull ZmSafeWebView webView,
                                 @NonNull ZmSafeWebView.BuilderParams webViewState,
                                 boolean postToMainThread) {
        this.webView = webView;
        this.webViewState = webViewState;
        this.postToMainThread = postToMainThread;
    }

    public final void handlePostMessage(@Nullable final String jsonMsg) {
        final JsClient jsClient = webViewState.messageHandler;
        // Without a client there is nowhere to deliver the message, so it is dropped after
        // logging.
        if (jsClient == null) {
            Logger.error("NormalJsInterfaceImpl", "no jsClient", new Object[0]);
            return;
        }

        Logger.info("NormalJsInterfaceImpl", "postMessage => jsonMsg = " + jsonMsg, new Object[0]);

        if (jsonMsg == null) {
            return;
        }

        // 1) Unite 模式优先尝试直分发（与线程模式无关）
        final WebViewSession uniteService = webView.getUniteService();
        // Unite dispatch runs on the calling thread, before any thread hop. The normal path runs
        // only when it reports the message unhandled.
        if (uniteService != null) {
            final boolean handled = UnifyWebViewUtil.dispatchNativeFunction(
                    uniteService.sessionId, jsonMsg);
            if (handled) {
                return;
            }
        }

        if (postToMainThread) {
            // 线程模式：post 到 Handler（主线程）
            mainHandler.post(() -> {
                Logger.info("NormalJsInterfaceImpl", "postMessage mMainHandler => jsonMsg = " + jsonMsg, new Object[0]);
                dispatchToClient(jsClient, jsonMsg);
            });
        } else {
            // 先预处理消息，再 post 到 ZmSafeWebView
            UnifyWebViewUtil.preprocessJSMessageWithCallback(
                    jsonMsg, (reply) -> webView.post(() -> {
                        Logger.info("NormalJsInterfaceImpl", "postMessage mSafeWebView => jsonMsg = " + reply, new Object[0]);
                        dispatchToClient(jsClient, reply);
                    }));
        }
    }

    @NonNull
    @Override
    public final String getLabel() {
        return "android";
    }

    public final void dispatchToClient(@NonNull final JsClient jsClient,
                                       @NonNull final String jsonMsg
    ) {
        ChainRequest.JsRequestBuilder builder = new ChainRequest.JsRequestBuilder();
        builder.appId = webView.getAppId();
        builder.url = webView.getUrl();
        builder.webViewId = webView.getWebViewId();
        builder.type = 0;
        builder.payload = jsonMsg;
        ChainRequest request = new ChainRequest(builder);
        // Records this WebView on the client as the current target and in its webViews map by id.
        // The reply step below reads jsClient.webView back.
        jsClient.webView = webView;
        jsClient.webViews.put(webView.getWebViewId(), webView);

        ArrayList<ItemMapper> interceptors = new ArrayList<>();
        interceptors.add(new TerminalInterceptor(jsClient.terminal));

        JsResponse response;
        // With no interceptors, a response with count 0 is built, so the reply step below is
        // skipped.
        if (interceptors.size() <= 0) {
            Logger.error("ZmRealInterceptorChain", "index out of bound", new Object[0]);
            JsResponse.JsResponseBuilder emptyBuilder = new JsResponse.JsResponseBuilder();
            emptyBuilder.initialCount = 0;
            response = new JsResponse(emptyBuilder);
        } else {
            // 由第一个拦截器开始处理，链中下一个位置为 1
            RealInterceptorChain chain = new RealInterceptorChain(interceptors, 1, request);
            response = interceptors.get(0).convert(chain);
        }

        // Only a positive count leads to a callback, and consumeWebJs then spends one of the
        // remaining counts.
        if (response.handleCount.get() > 0) {
            ZmSafeWebView safeWebView = jsClient.webView;
            if (safeWebView == null) {
                Logger.error("ZmJsClient", "ZmSafeWebView is null", new Object[0]);
                return;
            }
            // Null when the response carries no script; this is logged and ends the call.
            String webJs = response.consumeWebJs();
            if (webJs == null) {
                Logger.error("ZmJsClient", "webJs is null", new Object[0]);
                return;
            }
            safeWebView.callJs(webJs);
        }
    }
}
