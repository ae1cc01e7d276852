/*
 * Five lifecycle callbacks for implementers: create, start, pause, stop and destroy.
 */
package us.zoom.whiteboard;

public interface WhiteboardListener {
    void onStart();
    void onStop();
    void onCreate();
    void onDestroy();
    void onPause();
}
