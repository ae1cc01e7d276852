package us.zoom.whiteboard;

import us.zoom.unite.jni.Delegate;

/**
 * The one Delegate shared by all web views, created on first use.
 */
public final class DelegateHolder {
    public static Delegate delegate;

    private DelegateHolder() {
    }
}
