/*
 * A text view that can color marked ranges of its text as links and that usually leaves taps
 * unconsumed unless it has a click listener. autoLink comes from the XML showLink attribute or
 * setAutoLink, and it only affects later setText calls. The URL hook, link listener and delegate
 * click accessors keep no state: the getters return null and the setters do nothing. Errors thrown
 * during a long click are swallowed and reported as handled.
 */
package us.zoom.uicommon.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import us.zoom.whiteboard.WbLinkSpan;
import us.zoom.video_sdk.SpanMarker;

public class ZMTextView extends ZMCommonTextView {

    /**
     * Always true, so onTouchEvent reports touches as unconsumed whenever no click listener is
     * set.
     */
    public final boolean consumeTouch = true;
    public boolean autoLink = false;
    /**
     * When true, onTouchEvent always returns false, even though the parent still processes each
     * event.
     */
    public boolean singleDuoTapEnabled = false;

    public interface UrlHookListener {
    }

    public ZMTextView(@Nullable Context context) {
        super(context);
    }

    public ZMTextView(@Nullable Context context,
                      @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With no attributes, autoLink stays false.
        if (context == null || attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMTextView);
        autoLink = typedArray.getBoolean(R.styleable.ZMTextView_showLink, false);
        typedArray.recycle();
    }

    public ZMTextView(@Nullable Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null || attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMTextView);
        autoLink = typedArray.getBoolean(R.styleable.ZMTextView_showLink, false);
        typedArray.recycle();
    }

    /**
     * Always returns null, because setUrlHookListener stores nothing.
     */
    public @Nullable UrlHookListener getUrlHookListener() {
        return null;
    }

    public void setUrlHookListener(@Nullable UrlHookListener urlHookListener) {
    }

    public void setDelegateClick(boolean isDelegateClick) {
    }

    @Override
    public final boolean hasFocusable() {
        // Reports no focusable content, whatever the view's own focus settings are.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (singleDuoTapEnabled) {
            // The event still reaches TextView so it can handle it, but false is returned so the
            // event is reported as not consumed.
            super.onTouchEvent(event);
            return false;
        } else {
            final boolean result = super.onTouchEvent(event);
            // Because consumeTouch is true, this returns false whenever no click listener is set,
            // even if super returned true. With a listener, super's result is returned.
            return !hasOnClickListeners() && consumeTouch ? false : result;
        }
    }

    @Override
    public final boolean performLongClick() {
        // Any Throwable from the long-click handling is swallowed, and true is returned as if the
        // long click had been handled.
        try {
            return super.performLongClick();
        } catch (Throwable t) {
        }
        return true;
    }

    /**
     * Handles long clicks at a touch position the same way: any failure becomes a true result.
     */
    @Override
    public final boolean performLongClick(float x, float y) {
        try {
            return super.performLongClick(x, y);
        } catch (Throwable t) {
        }
        return true;
    }

    @Override
    public final void setText(@Nullable CharSequence text, @Nullable TextView.BufferType type) {
        if (autoLink) {
            // Only non-empty text is rebuilt. Null or empty text, or autoLink off, passes to
            // TextView unchanged.
            if (!TextUtils.isEmpty(text)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                // Finds the SpanMarker spans the incoming text already carries, since the builder
                // copies the text's spans.
                SpanMarker[] spans = spannableStringBuilder.getSpans(0, text.length(), SpanMarker.class);
                if (spans != null) {
                    for (SpanMarker span : spans) {
                        // Each marked range gets the link color and a transparent background over
                        // exactly its start-to-end range.
                        final int foreColor = getResources().getColor(R.color.zm_v2_txt_link);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(foreColor),
                                spannableStringBuilder.getSpanStart(span),
                                spannableStringBuilder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int bckColor = getResources().getColor(R.color.zm_transparent);
                        spannableStringBuilder.setSpan(new BackgroundColorSpan(bckColor),
                                spannableStringBuilder.getSpanStart(span),
                                spannableStringBuilder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (span instanceof WbLinkSpan) {
                        }
                    }
                }
                // The rebuilt builder, with its color spans added, replaces the incoming text.
                text = spannableStringBuilder;
            }
        }

        super.setText(text, type);
    }

    public void setAutoLink(boolean autoLink) {
        // Affects only the next setText call. Text that is already set is not recolored.
        this.autoLink = autoLink;
    }

    @Nullable
    public OnClickLinkListener getOnClickLinkListener() {
        // Always null, because setOnLongClickLinkListener stores nothing.
        return null;
    }

    public void setOnLongClickLinkListener(OnClickLinkListener listener) {

    }
    public interface OnClickLinkListener{}

    public void setEnableSingleDuoTap(boolean enabled) {
        this.singleDuoTapEnabled = enabled;
    }
}
