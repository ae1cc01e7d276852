/*
 * Mutable view state holding a nullable delegate listener, a readiness flag, and one
 * MeetingWebWbSink fixed per instance.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ViewState {
    @Nullable
    public WebWbDelegateHolder listener;
    @NotNull
    public final MeetingWebWbSink store = new MeetingWebWbSink();
    public boolean isReady;
}
