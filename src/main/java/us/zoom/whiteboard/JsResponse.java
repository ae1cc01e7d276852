/*
 * Holds one native reply to a JavaScript call: the script to run in the page and a count of how
 * many more times it may be handed out. JsResponseBuilder gathers the fields and the constructor
 * copies them. consumeWebJs spends one count per call and returns the script, wrapped when a
 * producer is set, until the count is used up.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述：定义 Web-Native 单次响应结果。
 */
public final class JsResponse {
    @Nullable
    public final PerformanceCounters producer;
    // 需要回调给目标 JS 的脚本
    @Nullable
    public final String webJs;
    // 剩余处理次数
    @NonNull
    public final AtomicInteger handleCount;

    public JsResponse(@NonNull JsResponseBuilder builder) {
        handleCount = new AtomicInteger(0);
        handleCount.set(builder.initialCount);
        producer = builder.producer;
        webJs = builder.webJs;
    }

    /**
     * 将本次处理次数 -1，并返回待执行的脚本
     */
    @Nullable
    public final String consumeWebJs() {
        // getAndDecrement makes the check and the decrement atomic. With initialCount 1, the first
        // call sees 1 and returns the script, and the second sees 0 and returns null, leaving the
        // counter at -1.
        int count = handleCount.getAndDecrement();
        if (count <= 0) {
            return null;
        }
        // 有 producer 时对脚本进行包装
        if (producer != null && webJs != null) {
            return WhiteboardJs.buildCallbackScript(webJs);
        }
        return webJs;
    }

    @NonNull
    @Override
    public final String toString() {
        return "ZmJsResponse{"
                + "mTargetWebViewId='" + null + '\''
                + ", mTargetAppId='" + null + '\''
                + ", mProducer=" + producer
                + ", mToWebJs='" + webJs + '\''
                + ", mHandleInt=" + handleCount
                + '}';
    }

    public static final class JsResponseBuilder {
        // 初始计数
        public int initialCount = 1;
        @Nullable
        public PerformanceCounters producer;
        // 要回调的脚本
        @Nullable
        public String webJs;

        @NonNull
        public JsResponseBuilder setWebJs(@Nullable String webJs) {
            this.webJs = webJs;
            return this;
        }

        @NonNull
        public JsResponse build() {
            return new JsResponse(this);
        }
    }
}
