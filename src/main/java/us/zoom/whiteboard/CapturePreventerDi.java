package us.zoom.whiteboard;

/**
 * The capture preventer's enrolment container (CapturePreventerDiContainerImpl).
 */
public interface CapturePreventerDi {
}
