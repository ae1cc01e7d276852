/*
 * Reports how a capture ended: cancelled, succeeded or failed.
 */
package us.zoom.whiteboard;

public interface WbCaptureListener {
    void onCancel();

    void onSuccess();

    void onError();
}
