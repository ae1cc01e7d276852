package us.zoom.whiteboard;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import us.zoom.video_sdk.SpanMarker;

/**
 * A link range marked for ZMTextView, which colours it; the span carries no target of its own.
 */
public final class WbLinkSpan extends ClickableSpan implements SpanMarker {
    @Override
    public void onClick(@NonNull View widget) {
    }
}
