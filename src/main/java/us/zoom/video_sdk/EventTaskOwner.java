package us.zoom.video_sdk;

/** The owner (an activity) whose resume runs the cached event tasks. */
public interface EventTaskOwner {
}
