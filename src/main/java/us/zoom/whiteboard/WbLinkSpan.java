package us.zoom.whiteboard;

import android.text.style.ClickableSpan;

import us.zoom.video_sdk.SpanMarker;

/**
 * Carries both marker interfaces, so a check for either marker matches it.
 */
public final class WbLinkSpan extends ClickableSpan implements SpanMarker, WbSpanMarker {
}
