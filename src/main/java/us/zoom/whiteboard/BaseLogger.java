package us.zoom.whiteboard;

/**
 * Marker base of the router's loggers (WbLogger).
 */
public interface BaseLogger {
}
