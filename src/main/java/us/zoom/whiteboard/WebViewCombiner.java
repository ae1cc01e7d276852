/*
 * Contract for pairing with a WebViewBridge: init receives the bridge, combine and uncombine
 * attach and detach it, and the query methods report the pairing state.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import us.zoom.hybrid.protos.ZmHybridProtos;

/**
 * 描述：与 WebViewBridge 组合使用的接口。
 */
public interface WebViewCombiner {
    void init(@NonNull WebViewBridge webViewBridge);

    int combine(@NonNull ZmHybridProtos.UnifyWebViewInitPara para);

    void uncombine();

    boolean isCombined();

    boolean isCombineSuccess();

    String getUrl();

    void updateInMeetingState(int stateCode);
}
