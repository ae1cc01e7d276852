/*
 * Receives visibility changes and page events with optional string data.
 */
package us.zoom.whiteboard;

import org.jetbrains.annotations.Nullable;

public interface WbPageListener {
    void onVisibilityChanged(boolean show);

    void onPageEvent(int event, @Nullable String data, long pageEnd);
}
