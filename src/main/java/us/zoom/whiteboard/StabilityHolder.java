/*
 * Declares no fields or methods. Loading the class runs a static block that constructs an
 * AtomicInteger starting at 0.
 */
package us.zoom.whiteboard;

import androidx.annotation.RestrictTo;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.concurrent.atomic.AtomicInteger;

@StabilityInferred(parameters = 1)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StabilityHolder {
    static {
        new AtomicInteger(0);
    }
}
