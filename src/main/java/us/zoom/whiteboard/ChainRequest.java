package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One message the page posted through {@code android.postMessage}, as it travels the interceptor chain:
 * the page's app id, url and web view id, the message type and the raw JSON payload.
 */
public final class ChainRequest {
    @Nullable
    public final String appId;
    @Nullable
    public final String url;
    @Nullable
    public final String webViewId;
    public final int type;
    @Nullable
    public final String payload;

    public ChainRequest(@NonNull JsRequestBuilder builder) {
        this.appId = builder.appId;
        this.url = builder.url;
        this.webViewId = builder.webViewId;
        this.type = builder.type;
        this.payload = builder.payload;
    }

    public static final class JsRequestBuilder {
        @Nullable
        public String appId;
        @Nullable
        public String url;
        @Nullable
        public String webViewId;
        public int type;
        @Nullable
        public String payload;
    }
}
