/*
 * Forwards WebViewClient navigation, interception, page and error callbacks to the builder params'
 * primaryHandler, logging each one, and falls back to the WebViewClient defaults when the delegate
 * or handler is missing. Below Android N the string overload of shouldOverrideUrlLoading wraps the
 * URL in UrlWebResourceRequest, so the listener always receives a request object. Page and error
 * callbacks call super first and then the listener. shouldInterceptRequest and onRenderProcessGone
 * let the listener's answer take precedence over the default.
 */
package us.zoom.hybrid.safeweb.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.WebViewListener;

public class UnifyWebViewClient extends WebViewClient {

    private static final String KEY_LOG_PREFIX = "ZmSafeWebViewClient";

    /**
     * Marked nullable although the constructor takes non-null params; every callback checks it for
     * null before use.
     */
    @Nullable public final ZmSafeWebView.BuilderParams delegate;

    public UnifyWebViewClient(@NonNull ZmSafeWebView.BuilderParams delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.info(
                KEY_LOG_PREFIX,
                "shouldOverrideUrlLoading url : %s", url);
        // A URL equal to the current page is only logged as a reload; the decision below does not
        // depend on it.
        if (StringUtils.isEqual(view.getUrl(),url)){
            Logger.info(KEY_LOG_PREFIX, "shouldOverrideUrlLoading: location.reload()");
        }
        // On N and later the WebView calls the request overload instead, so this body routes only
        // on older versions and otherwise falls to super.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // An empty URL or a missing delegate leaves the decision to the default.
            if (delegate == null || StringUtils.isEmpty(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (delegate.primaryHandler instanceof WebViewListener) {
                // Wrapped so legacy calls reach the same request-based listener method; the
                // wrapper reports a main-frame GET.
                return delegate.primaryHandler.shouldOverrideUrlLoading(view, new UrlWebResourceRequest(url));
            } else if (delegate.primaryHandler != null){
                return false;//都处理，不交给系统
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView view, WebResourceRequest request
    ) {
        if (StringUtils.isEqual(view.getUrl(),request.getUrl().toString())){
            Logger.info(KEY_LOG_PREFIX, "shouldOverrideUrlLoading: location.reload()");
        }
        // Without a delegate the default decides. With a listener, its answer is returned: true
        // stops the WebView from loading the URL, and false lets it load.
        if (delegate == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        if (delegate != null) {
            if (delegate.primaryHandler instanceof WebViewListener) {
                return delegate.primaryHandler.shouldOverrideUrlLoading(view, request);
            } else if (delegate.primaryHandler != null){
                String url = request.getUrl().toString();
                Logger.info(
                        KEY_LOG_PREFIX,
                        "shouldOverrideUrlLoading url : %s", url);
                return false;//都处理，不交给系统
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Nullable @Override
    public WebResourceResponse shouldInterceptRequest(
            WebView view, WebResourceRequest request
    ) {
        Logger.info(KEY_LOG_PREFIX, "shouldInterceptRequest:");
        // A null response from the listener means it declined, and the default, which loads the
        // resource normally, is used.
        if (delegate != null && delegate.primaryHandler != null) {
            WebResourceResponse response =
                    delegate.primaryHandler.shouldInterceptRequest(view, request);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Super runs first in this and the following page and error callbacks, and the listener is
        // notified afterwards.
        super.onPageStarted(view, url, favicon);
        Logger.info(
                KEY_LOG_PREFIX,
                "onPageStarted url : %s", url);
        if (delegate != null ) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            if (primaryHandler!=null) {
                primaryHandler.onPageStart(view, url, favicon);
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.info(
                KEY_LOG_PREFIX,
                "onPageFinished url : %s", url);
        if (delegate != null) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            if (primaryHandler!=null) {
                primaryHandler.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onReceivedError(
            WebView view, WebResourceRequest request, WebResourceError error
    ) {
        super.onReceivedError(view, request, error);
        Logger.info(
                KEY_LOG_PREFIX,
                "onReceivedError url : %s, errorCode=%s, errorMsg=%s",
                request.getUrl().toString(), error.getErrorCode(), error.getDescription());
        if (delegate != null) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            if (primaryHandler!=null) {
                primaryHandler.onReceivedError(view, request, error);
            }
        }
    }

    @Override
    public void onReceivedHttpError(
            WebView view, WebResourceRequest request, WebResourceResponse response
    ) {
        super.onReceivedHttpError(view, request, response);
        Logger.info(
                KEY_LOG_PREFIX,
                "onReceivedHttpError url : %s,errorCode=%s, errorMsg=%s",
                request.getUrl().toString(), response.getStatusCode(), response.getReasonPhrase());
        if (delegate != null) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            if (primaryHandler!=null) {
                primaryHandler.onReceivedHttpError(view, request, response);
            }
        }
    }

    @Override
    public void onReceivedSslError(
            WebView view, SslErrorHandler handler, SslError error
    ) {
        super.onReceivedSslError(view, handler, error);
        Logger.info(
                KEY_LOG_PREFIX,
                "onReceivedSslError error : %s", error.toString());
        if (delegate != null) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            if (primaryHandler!=null) {
                primaryHandler.onReceivedSslError(view, handler, error);
            }
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // didCrash needs API 26 (O), so older versions log without the detail.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info(
                    KEY_LOG_PREFIX,
                    "onRenderProcessGone error : " + detail.didCrash());
        } else {
            Logger.info(
                    KEY_LOG_PREFIX,
                    "onRenderProcessGone error : ");
        }
        if (delegate != null) {
            WebViewListener primaryHandler = delegate.primaryHandler;
            // The listener's answer is returned directly and tells the system whether the app
            // dealt with the lost renderer; the default is used only without a listener.
            if (primaryHandler!=null) {
                return primaryHandler.onRenderProcessGone(view, detail);
            }
        }
        return super.onRenderProcessGone(view, detail);
    }
}
