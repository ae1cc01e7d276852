/*
 * Receives six argument-free action callbacks that implementers react to.
 */
package us.zoom.whiteboard;

public interface WbActionListener {
    void onReset();
    void onPause();
    void onStop();
    void onClose();
    void onPlay();
    void onRetry();
}
