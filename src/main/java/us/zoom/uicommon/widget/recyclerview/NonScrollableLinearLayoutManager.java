/*
 * A linear layout manager that reports it can scroll in neither direction, so the RecyclerView
 * using it does not scroll its content in response to drags. Both overrides are final.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Non scrollable LinearLayoutManager for RecyclerView without any scrolling.
 */
public class NonScrollableLinearLayoutManager extends LinearLayoutManager {
    public NonScrollableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
}
