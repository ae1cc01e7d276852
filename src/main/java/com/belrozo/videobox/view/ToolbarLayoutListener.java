/*
 * Runs a PreMeetingToolbarButton's title sizing once, after its first global layout.
 */
package com.belrozo.videobox.view;

import android.view.ViewTreeObserver;

public final class ToolbarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PreMeetingToolbarButton button;

    public ToolbarLayoutListener(PreMeetingToolbarButton button) {
        this.button = button;
    }

    @Override
    public void onGlobalLayout() {
        button.adjustTitleWidth();
        // Removing itself keeps adjustTitleWidth from running on every later layout pass.
        this.button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
