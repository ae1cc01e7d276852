package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import us.zoom.video_sdk.LiveValue;

/**
 * 描述：定义 JS-Native 的调用行为。
 */
public interface JsInvoker {
    /**
     * 调用 Native。
     *
     * @param jsonMsg 调用参数
     * @return 响应实体
     */
    @NonNull
    JsResponse invoke(@NonNull JSONObject jsonMsg, @Nullable JSONObject callback);

    /**
     * 错误上报。
     *
     * @param errorInfo 错误信息
     */
    void reportError(@NonNull String errorInfo);

    /**
     * The element type is chosen at each call site, not by the invoker.
     */
    @NonNull
    <T> LiveValue<FilteredObserver.KeyedValue<T>> getResultFlow();
}
