package us.zoom.video_sdk;

/** A window owner that may opt out of screen-capture prevention. */
public interface CapturePreventerTarget {

    boolean ignoreCapturePreventer();
}
