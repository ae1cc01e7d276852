package us.zoom.video_sdk;

/** Marker of listeners kept in a {@link ListenerList}. */
public interface IListener {
}
