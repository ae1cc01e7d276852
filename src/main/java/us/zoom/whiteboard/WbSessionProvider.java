/*
 * Supplies the current WhiteboardViewModel2 session, or null.
 */
package us.zoom.whiteboard;

import org.jetbrains.annotations.Nullable;

public interface WbSessionProvider {
    @Nullable
    WhiteboardViewModel2 getSession();
}
