package us.zoom.whiteboard;

/**
 * Adds readiness and activity queries to WbStateBase.
 */
public interface StateQueryable extends WbStateBase {
  boolean isReady();

  boolean isActive();
}
