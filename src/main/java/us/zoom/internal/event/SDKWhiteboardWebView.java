/*
 * Bridges a native whiteboard webview sink to the Java view model. A lazily created singleton
 * keeps the handle returned by nativeInit. It forwards a loaded URL, or in-meeting JS messages, to
 * the WebWbViewModel of WbSession, but only once that session is initialized. It also records a
 * handle per whiteboard type in PerformanceCounters. initialize has to run first, because unInit
 * and setWebviewId do nothing while mNativeHandle is 0; unInit resets the handle to 0, so a second
 * call is a no-op.
 */
package us.zoom.internal.event;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.internal.IZoomVideoSDK;
import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.JsResponse;
import us.zoom.whiteboard.PerformanceCounters;
import us.zoom.whiteboard.WbSession;
import us.zoom.whiteboard.WebWbViewModel;

public class SDKWhiteboardWebView {
    private static final String TAG = "SDKWhiteboardWebView";
    private static SDKWhiteboardWebView sInstance;

    /**
     * Zero means not initialized, failed initialization or already uninitialized.
     */
    public long mNativeHandle;
    /**
     * Holds the last JSON passed to OnLoadUrl, even when no view model was available to receive
     * it.
     */
    public String url;

    public static SDKWhiteboardWebView getInstance() {
        // The outer test skips the lock once the instance exists. The inner test stops two threads
        // that both saw null from each creating one.
        if (null == sInstance) {
            synchronized (SDKWhiteboardWebView.class) {
                if (null == sInstance) {
                    sInstance = new SDKWhiteboardWebView();
                }
            }
        }

        return sInstance;
    }

    /**
     * Stores the native sink handle of the whiteboard type (1 dashboard, 2 canvas) in its slot.
     * Unregistering resets that slot to 0.
     */
    private void OnWebviewSinkRegistered(int type, long timestamp) {
        if (type == 1) PerformanceCounters.getInstance().primaryNativeHandle = timestamp;
        else if (type == 2) PerformanceCounters.getInstance().secondaryNativeHandle = timestamp;
    }

    private void OnWebviewSinkUnRegistered(int type) {
        if (type == 1) PerformanceCounters.getInstance().primaryNativeHandle = 0;
        else if (type == 2) PerformanceCounters.getInstance().secondaryNativeHandle = 0;
    }

    private void OnLoadUrl(int type, String json) {
        url = json;
        PerformanceCounters.getInstance();
        Logger.info("MeetingWebWbEventSink","type=%s,sinkLoadUrl=%s",type,json);
        WbSession session = WbSession.getInstance();
        // An uninitialized session yields no view model, so the text is dropped; url still keeps
        // it.
        WebWbViewModel viewModel = session.isInitialized() ? session.getViewModel() : null;
        if (viewModel != null) {
            viewModel.postText(type, json);
        }
    }

    private void OnPostJSMessageTo(int type, String subJson) {
        PerformanceCounters counters = PerformanceCounters.getInstance();
        // Null or empty payloads return before parsing, so nothing is reported for them.
        if(StringUtils.isEmpty(subJson))
            return;
        try {
            JSONObject json = new JSONObject(subJson);
            // optString returns an empty string for a missing type field, so such messages are
            // ignored. The raw string, not the parsed object, goes into the response.
            if (StringUtils.isEqual(json.optString("type"),"inMeetingMessage")) {
                WbSession session = WbSession.getInstance();
                WebWbViewModel viewModel = session.isInitialized() ? session.getViewModel() : null;
                if (viewModel != null) {
                    JsResponse.JsResponseBuilder builder = new JsResponse.JsResponseBuilder();
                    builder.producer = counters;
                    builder.webJs = subJson;
                    viewModel.postItem(type, new JsResponse(builder));
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is reported wrapped in a RuntimeException, and the message is
            // dropped.
            ErrorReporter.report(new RuntimeException(e));
        }
    }

    public void initialize() {
        try {
            // Catching Throwable also covers errors such as UnsatisfiedLinkError; on failure the
            // handle keeps its previous value.
            mNativeHandle = nativeInit(IZoomVideoSDK.getInternalHelper());
        } catch (Throwable e) {
            Logger.error(TAG, e, "init RTCConferenceEventUI failed");
        }
    }

    public void unInit() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle, IZoomVideoSDK.getInternalHelper());
            mNativeHandle = 0;
        }
    }

    public void setWebviewId(String webviewId) {
        if (mNativeHandle != 0) {
            // A null id is sent to native code as an empty string.
            setWebviewId(mNativeHandle, (null == webviewId) ? "" : webviewId, IZoomVideoSDK.getInternalHelper());
        }
    }

    private native long nativeInit(long internalHelper);

    private native void nativeUninit(long nativeHandle, long internalHelper);

    private native void setWebviewId(long nativeHandle, String webviewId, long internalHelper);
}
