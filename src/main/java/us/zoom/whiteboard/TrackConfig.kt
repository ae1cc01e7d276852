package us.zoom.whiteboard

/** Tracking settings a TrackLifecycleCallbacks implementer may supply; none are read yet. */
class TrackConfig
