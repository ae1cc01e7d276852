package us.zoom.video_sdk;

/** Marks a text span as one the app set itself. */
public interface SpanMarker {
}
