package us.zoom.whiteboard;

/**
 * How SafeFragmentTransaction meets a manager that is executing: it reposts the attempt.
 */
public enum HandleExecutingStrategy {
    INSTANCE
}
