/*
 * Wraps a single non-null UniteSafeWebViewWrapper in a final field that is set once at
 * construction.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public final class ContainerHolder {
    @NonNull
    public final UniteSafeWebViewWrapper delegate;

    public ContainerHolder(@NonNull UniteSafeWebViewWrapper delegate) {
        this.delegate = delegate;
    }
}
