/*
 * attach installs onApplyInsets as the view's insets listener. Each inset dispatch notifies the
 * optional listener first, then runs the view's own handling and returns that result.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * 将 WebView 收到的 WindowInsets 转发给监听器，并继续默认分发。
 */
public final class WindowInsetsHandler {

    /**
     * The field is non-final and nullable; when it is null, onApplyInsets skips notification and
     * only applies the defaults.
     */
    @Nullable
    public WindowInsetsListener listener;

    /**
     * 构造函数
     *
     * @param listener Insets 变化监听
     */
    public WindowInsetsHandler(@NonNull WindowInsetsListener listener) {
        this.listener = listener;
    }

    /**
     * 为指定视图注册 WindowInsets 监听
     *
     * @param view 目标视图
     */
    public final void attach(@NonNull ZmSafeWebView view) {
        // Calling attach again on the same view replaces any insets listener set earlier.
        ViewCompat.setOnApplyWindowInsetsListener(view, this::onApplyInsets);
    }

    /**
     * Installing a listener replaces the view's built-in inset handling, so
     * ViewCompat.onApplyWindowInsets is called to restore it. Without that call, padding and child
     * dispatch would not happen.
     */
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        if (listener != null) {
            this.listener.onInsetsChanged(insets);
        }
        // 继续向下传递
        return ViewCompat.onApplyWindowInsets(view, insets);
    }


    /**
     * WindowInsets 变化监听
     */
    public interface WindowInsetsListener {
        void onInsetsChanged(@NonNull WindowInsetsCompat insets);
    }
}
