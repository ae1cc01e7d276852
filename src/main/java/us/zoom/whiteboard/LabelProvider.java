/*
 * Supplies a display label that implementations must never return as null.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public interface LabelProvider {
    @NonNull
    String getLabel();
}
