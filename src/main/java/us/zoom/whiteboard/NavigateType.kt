package us.zoom.whiteboard

/**
 * How the web view got to the page it is loading, as NavigateTypeTracking records it before the page
 * starts (None when nothing was recorded).
 */
enum class NavigateType {
    None,
    Navigate,
    Reload,
    Redirect,
    Back,
    Forward,
}
