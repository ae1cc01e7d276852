/*
 * A final BaseChipView subclass whose constructor only passes the context and XML attributes to
 * its parent.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StabilityMarker2 extends BaseChipView {
    public StabilityMarker2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
