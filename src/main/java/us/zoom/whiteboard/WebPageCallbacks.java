/*
 * Callbacks a host implements to run a web page screen: creating its view, placing a
 * ZmSafeWebView, reacting to page load, progress and render process loss, and dismissing.
 */
package us.zoom.whiteboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

public interface WebPageCallbacks {
  @NonNull
  View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState);

  void insertWebViewLayout(@Nullable ZmSafeWebView core);

  void onPageStart(@NonNull WebView webView, @NonNull String url, @Nullable Bitmap favicon);

  void onProgressChanged(@NonNull WebView webView, int newProgress);

  void dismiss();

  void onPageFinished(@NonNull WebView webView, @NonNull String url);

  boolean onRenderProcessGone(@NonNull WebView webView, @NonNull RenderProcessGoneDetail detail);

  /**
   * Progress bar and error page handling default to no-ops, so an implementer overrides only the
   * ones its layout supports; showErrorPage also hands over a retry Runnable.
   */
  default void showProgressBar() {}

  default void hideProgressBar() {}

  default void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable retry) {}

  default void hideErrorPage() {}

  /**
   * Null by default, meaning no wrapper view is provided.
   */
  @Nullable
  default View getEdgeToEdgeWrapperView() {return null;}


}
