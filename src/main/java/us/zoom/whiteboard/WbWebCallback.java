/*
 * Host side of the whiteboard web page: it receives state changes, JavaScript messages and pixel
 * data tagged with a whiteboard type, and answers queries about ids, language and readiness. It
 * also lets the page open canvases or the dashboard, share a whiteboard and save export files.
 */
package us.zoom.whiteboard;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Host callbacks for the web page. getInstanceId, getLastDocId and getUrl may return null.
 */
public interface WbWebCallback {
    /**
     * Receives the arguments of the SDK's notifyWebWBStateChanged (state, id, userId).
     */
    void notifyWebWbStateChanged(int state, @Nullable String id, long userId);

    void onJsMessage(int wbType, @Nullable String message);

    /**
     * The pixels arrive as an int array, with the header string describing them.
     */
    void onBinaryData(int wbType, @NotNull String header, @NotNull int[] pixels);

    @Nullable
    String getInstanceId(int wbType);

    void openCanvas(@Nullable String docId);

    void openDashboard();

    void hideBackClassicWbTip();

    boolean isPresentingWhiteboard();

    void shareExistedWhiteboard();

    void showCloudWhiteboardUi(boolean show);

    @NotNull
    String getLanguageTag();

    void memlog(@NotNull String message);

    @Nullable
    String getLastDocId();

    boolean isReady();

    boolean isFinished();

    @Nullable
    String getUrl();

    void saveExportFile(@NotNull Fragment fragment);

    void setWebviewId(@NotNull String webviewId);

    /**
     * Reports each url load result together with the whiteboard type it belongs to.
     */
    void onUrlLoadFinish(@Nullable String url, boolean succeeded, int wbType);
}
