package us.zoom.whiteboard;

import androidx.annotation.NonNull;

/**
 * A web-view wrapper parked under its page name while its page is kept alive for the next host.
 */
public final class ReservedWrapper {
    @NonNull
    public final UniteSafeWebViewWrapper wrapper;

    public ReservedWrapper(@NonNull UniteSafeWebViewWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
