/*
 * Keeps download callbacks by string id and receives a download path picked through a dialog,
 * along with the file size, name and reason.
 */
package us.zoom.whiteboard;

public interface DownloadPathListener {
    void registerCallback(String id, DownloadCallback callback);
    void unregisterCallback(String id);
    void onSelectDownloadPathByDialog(String filePath, long fileSize, String fileName, int downloadReason);
}
