/*
 * Five no-argument lifecycle callbacks; none of them carries data or returns a result.
 */
package us.zoom.whiteboard;

public interface WhiteboardActionListener {
    void onStart();
    void onStop();
    void onReset();
    void onDismiss();
    void onShow();
}
