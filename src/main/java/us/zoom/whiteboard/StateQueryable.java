package us.zoom.whiteboard;

/**
 * A host component the v2 web view client asks whether the main frame and iframes may load.
 */
public interface StateQueryable extends WebViewComponent {
  boolean allowMainFrameLoad();

  boolean allowIframeLoad();
}
