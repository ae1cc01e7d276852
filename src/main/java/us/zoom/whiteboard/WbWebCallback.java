package us.zoom.whiteboard;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host callbacks for the web page. getStringById, getOriginalUrl and getUrl may return null.
 */
public interface WbWebCallback {
    /**
     * This overload carries a timestamp; the two-argument form does not.
     */
    void notifyEvent(int event, @Nullable String data, long timestamp);

    void notifyEvent(int event, @Nullable String message);

    void onPermissionsResult(int requestCode, @NotNull String from, @NotNull int[] permissions);

    @Nullable
    String getStringById(int result);

    void loadUrl(@Nullable String url);

    void reload();

    void stopLoading();

    boolean canGoBack();

    void goBack();

    void setLoading(boolean loading);

    @NotNull
    String getTitle();

    void setTitle(@NotNull String title);

    @Nullable
    String getOriginalUrl();

    boolean isReady();

    boolean isFinished();

    @Nullable
    String getUrl();

    void attachFragment(@NotNull Fragment fragment);

    void evaluateScript(@NotNull String data);

    /**
     * Passing a null url is allowed.
     */
    void openUrl(@Nullable String url, boolean resetCallback, int device);
}
