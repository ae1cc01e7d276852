package us.zoom.whiteboard;

/**
 * Supplies the unify web view app type the engine holds for the page's session.
 */
public interface AppTypeProvider {
    int onGetUnifyWebViewAppType();
}
