/*
 * Filters text passed to a TextView when emoji support is reported. Styled (Spanned) text is
 * scanned by code point for one specific sequence of two supplementary code points, and each match
 * gets a CheckboxSpan. Plain text instead has a literal emoji sequence replaced by a ballot-box
 * character. Empty text, and any text when emoji support is off, goes to the superclass unchanged,
 * and the emojiEnabled flag is fixed at construction from EmojiSupport.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.video_sdk.EmojiRange;
import us.zoom.video_sdk.EmojiSupport;
import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.CheckboxSpan;

public class ZMCommonTextView extends TextView {

    public interface TextInterceptor {
    }

    /**
     * Set by every constructor; being public it can be changed later, and the change affects only
     * the next setText call.
     */
    public boolean emojiEnabled = false;


    public ZMCommonTextView(@Nullable Context context) {
        super(context);
        emojiEnabled = EmojiSupport.isEmojiSupported();
    }

    public ZMCommonTextView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        emojiEnabled = EmojiSupport.isEmojiSupported();
    }

    public ZMCommonTextView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emojiEnabled = EmojiSupport.isEmojiSupported();
    }

    @Override
    @CallSuper
    public void setText(@Nullable CharSequence text, BufferType type) {
        // Returning early keeps null and empty text away from the scanning below.
        if (StringUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }


        if (emojiEnabled) {

            // Spanned input keeps its existing spans, so matches are marked with extra spans
            // instead of having their characters rewritten.
            if (text instanceof Spanned) {
                SpannableStringBuilder content = null;
                List<EmojiRange> ranges = null;
                if (TextUtils.isEmpty(text)) {
                    ranges = null;
                } else {
                    ranges = new ArrayList<>();
                    int len = text.length();

                    for(int i = 0; i < len; i++) {
                        try {
                            int codePoint = Character.codePointAt(text, i);
                            int start;
                            int end;
                            StringBuffer sb;
                            int nextCodePoint;
                            int cC = Character.charCount(codePoint);
                            if (cC == 2) {
                                // Needs four chars from i, which is room for two surrogate pairs,
                                // i.e. two supplementary code points.
                                if (codePoint > 0 && (start = i) + 4 <= len) {
                                    end = start + 4;
                                    sb = new StringBuffer();
                                    sb.append(Integer.toHexString(codePoint));
                                    // Reads the code point that starts right after the first pair;
                                    // a char count of 2 confirms it is a second supplementary code
                                    // point.
                                    cC = Character.charCount(nextCodePoint = Character.codePointAt(text, start + 2));
                                    if (cC == 2 && nextCodePoint != 0) {
                                        sb.append("-");
                                        sb.append(Integer.toHexString(nextCodePoint));
                                        // Example: a match at index 5 gives range 5..9 and i jumps
                                        // by 3, then the loop's i++ moves to 9, past both pairs. A
                                        // non-matching pair advances only one char, so the next
                                        // step reads its low surrogate on its own.
                                        if (StringUtils.isEqual(sb.toString(), "1f1f9-1f1fc")) {
                                            ranges.add(new EmojiRange(start, end, 0));
                                            i += 3;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception stops the scan after logging and reporting, and ranges
                            // found before it are still applied.
                            String errLog = e.toString();
                            Logger.error("ZmEmojiUtils", "error: %s", errLog);
                            ErrorReporter.report(e);
                            break;
                        }
                    }
                }

                // With no match the original text passes through, so no SpannableStringBuilder
                // copy is made.
                if (ranges != null && ranges.size() != 0) {
                    content = new SpannableStringBuilder(text);

                    for(int i = ranges.size() - 1; i >= 0; --i) {
                        EmojiRange range = (EmojiRange)ranges.get(i);
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                        // of a match does not join its span.
                        content.setSpan(new CheckboxSpan(), range.getStart(), range.getEnd(), 33);
                    }

                    super.setText(content, type);
                } else {
                    super.setText(text, type);
                }
            } else {
                String str = null;
                // Whitespace-only text becomes the empty string rather than keeping its spaces.
                if (!StringUtils.isBlank(text.toString())) {
                    // Every occurrence of the literal sequence becomes one character, so the
                    // result can be shorter than the input.
                    str = text.toString().replace("🇹🇼", "☒");
                } else {
                    str = "";
                }

                super.setText(str, type);

            }
        } else {
            super.setText(text, type);
        }
    }

    public void setTextInternal(@Nullable CharSequence text) {
    }

    public void setTextInterceptor(@NonNull TextInterceptor interceptor) {
    }
}
