/*
 * Holds one optional UnifyWebView, a loaded flag and a list of Task<T> items, each with a
 * no-argument run. The class has no methods, so it never runs, drains or checks these fields
 * itself.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import us.zoom.unify.webview.UnifyWebView;

@StabilityInferred(parameters = 0)
public final class WebViewHolder<T> {
    @NotNull
    public final ArrayList<Task<T>> pendingTasks = new ArrayList<>();
    @Nullable
    public UnifyWebView webView;
    public boolean loaded;

    public interface Task<T> {
        void run();
    }
}
