/*
 * Copies Prism typography (text size, letter spacing, font weight, line height, all-caps) onto a
 * TextView or TextPaint by layering sources, where each property takes its value from the first
 * source that defines it. The order is the attributes resolved for the view, then the
 * textAppearance style's prismTypographyOverlay, then the textAppearance style itself.
 * Per-property boolean flags record what has been resolved, so later sources only fill the gaps.
 * Line heights come from getLineHeight, which returns -1 when neither line height attribute is
 * present. Font weight goes through applyFontWeight or TypefaceFactory. Every TypedArray is
 * recycled on each exit path.
 */
package us.zoom.whiteboard

import android.content.Context
import android.content.res.TypedArray
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

import com.belrozo.whiteboard.R

/**
 * Applies ZMPrism text appearance attributes from the XML attrs to the TextView.
 *
 * Priority (per attribute): direct XML attr > typography overlay of the XML textAppearance style >
 * the XML textAppearance style itself.
 */
internal fun applyTextAppearanceAttrs(
    textView: TextView,
    attrs: AttributeSet?,
    defStyleAttr: Int
) {
    val context = textView.context
    // hasValue is also true for values that come from the defStyleAttr default style, so "set via
    // XML" below covers that style as well as the tag's own attributes.
    val a = context.obtainStyledAttributes(
        attrs, R.styleable.ZMPrismTextAppearance, defStyleAttr, 0
    )

    // 1. Track which attrs are explicitly set via XML.
    var fontSizeSet = a.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)
    // Text size, letter spacing and all-caps are only recorded here and are not applied by this
    // function; their flags only stop the overlay and style fallbacks below from overwriting them.
    var letterSpacingSet = a.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)
    var fontWeightSet = a.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)
    var lineHeightSet = a.hasValue(R.styleable.ZMPrismTextAppearance_android_lineHeight) ||
            a.hasValue(R.styleable.ZMPrismTextAppearance_lineHeight)
    var textAllCapsSet = a.hasValue(R.styleable.ZMPrismTextAppearance_android_textAllCaps)

    // 2. Apply direct XML attrs.
    if (fontWeightSet) {
        // The 400 default is never used here because hasValue was already true; the same holds for
        // every weight read guarded by hasValue.
        textView.applyFontWeight(a.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400))
    }
    if (lineHeightSet) {
        // getLineHeight prefers android:lineHeight over the non-android lineHeight and returns -1
        // when neither resolves.
        val lineHeight = getLineHeight(a)
        if (lineHeight > -1) {
            TextViewCompat.setLineHeight(textView, lineHeight)
        }
    }

    // 3. If all attrs are set directly, we're done.
    a.recycle()
    // The early return needs all five flags, so a tag that sets four of them still goes on to
    // consult its textAppearance style.
    if (fontSizeSet && letterSpacingSet && fontWeightSet && lineHeightSet && textAllCapsSet) return

    // 4. Read the textAppearance style reference from ZMPrismTextView.
    val tvA = context.obtainStyledAttributes(
        attrs, R.styleable.ZMPrismTextView, defStyleAttr, 0
    )
    val textAppearanceRef = tvA.getResourceId(R.styleable.ZMPrismTextView_android_textAppearance, 0)
    tvA.recycle()
    // With no textAppearance reference, any property not set directly keeps whatever the TextView
    // already had.
    if (textAppearanceRef == 0) return

    // 5. Read the textAppearance style: check its prismTypographyOverlay first,
    //    then fall back to its direct attrs.
    val appearA = context.obtainStyledAttributes(
        textAppearanceRef, R.styleable.ZMPrismTextAppearance
    )
    // appearA stays open through the overlay and fallback steps, so it must be recycled on both
    // exits below.
    val overlayRef = appearA.getResourceId(R.styleable.ZMPrismTextAppearance_prismTypographyOverlay, 0)

    if (overlayRef != 0) {
        // 6. Resolve the overlay. Overlay values take precedence over the textAppearance
        //    style's direct attrs.
        val overlayA = context.obtainStyledAttributes(
            overlayRef, R.styleable.ZMPrismTextAppearance
        )
        if (!fontSizeSet && overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)) {
            // getDimension returns pixels already scaled from sp or dp, so COMPLEX_UNIT_PX avoids
            // scaling twice. A size of 0 or less leaves fontSizeSet false, so the style's own
            // textSize can still apply in step 8.
            val sp = overlayA.getDimension(R.styleable.ZMPrismTextAppearance_android_textSize, 0f)
            if (sp > 0f) { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp); fontSizeSet = true }
        }
        if (!letterSpacingSet && overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)) {
            textView.letterSpacing = overlayA.getFloat(R.styleable.ZMPrismTextAppearance_android_letterSpacing, 0f)
            letterSpacingSet = true
        }
        if (!fontWeightSet && overlayA.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
            textView.applyFontWeight(overlayA.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400))
            fontWeightSet = true
        }
        // Example: the tag sets no line height and the overlay has lineHeight 20dp, so the overlay
        // value is applied and the flag is set. The textAppearance style's lineHeight is then
        // skipped in step 8.
        if (!lineHeightSet) {
            val overlayLineHeight = getLineHeight(overlayA)
            if (overlayLineHeight > -1) {
                TextViewCompat.setLineHeight(textView, overlayLineHeight)
                lineHeightSet = true
            }
        }
        if (!textAllCapsSet && overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_textAllCaps)) {
            textView.isAllCaps = overlayA.getBoolean(R.styleable.ZMPrismTextAppearance_android_textAllCaps, false)
            textAllCapsSet = true
        }
        overlayA.recycle()
    }

    // 7. If everything is now resolved, stop.
    if (fontSizeSet && letterSpacingSet && fontWeightSet && lineHeightSet && textAllCapsSet) {
        appearA.recycle()
        return
    }

    // 8. Read remaining properties directly from the textAppearance style's own attrs
    //    as final fallback for anything still unresolved.
    if (!fontSizeSet && appearA.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)) {
        // Step 8 does not update the flags because nothing reads them afterward.
        val sp = appearA.getDimension(R.styleable.ZMPrismTextAppearance_android_textSize, 0f)
        if (sp > 0f) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
    }
    if (!letterSpacingSet && appearA.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)) {
        textView.letterSpacing = appearA.getFloat(R.styleable.ZMPrismTextAppearance_android_letterSpacing, 0f)
    }
    if (!fontWeightSet && appearA.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
        textView.applyFontWeight(appearA.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400))
    }
    if (!lineHeightSet) {
        val lineHeight = getLineHeight(appearA)
        if (lineHeight > -1) {
            TextViewCompat.setLineHeight(textView, lineHeight)
        }
    }
    if (!textAllCapsSet && appearA.hasValue(R.styleable.ZMPrismTextAppearance_android_textAllCaps)) {
        textView.isAllCaps = appearA.getBoolean(R.styleable.ZMPrismTextAppearance_android_textAllCaps, false)
    }
    appearA.recycle()
}

/**
 * Variant for a [TextPaint].
 * Applies text size, letter spacing and font weight from the style's overlay if set,
 * falling back to the style's own attrs.
 */
internal fun applyTextPaintAppearance(
    context: Context,
    textPaint: TextPaint,
    @StyleRes defStyleRes: Int
) {
    // Unlike applyTextAppearanceAttrs, no XML attributes are involved, so all three flags start
    // false and the overlay is always read first. Line height and all-caps are not handled for a
    // paint.
    val a = context.obtainStyledAttributes(
        defStyleRes, R.styleable.ZMPrismTextAppearance
    )
    var textSizeSet = false
    var letterSpacingSet = false
    var fontWeightSet = false
    val overlayRef = a.getResourceId(R.styleable.ZMPrismTextAppearance_prismTypographyOverlay, 0)

    if (overlayRef != 0) {
        val overlayA = context.obtainStyledAttributes(
            overlayRef, R.styleable.ZMPrismTextAppearance
        )
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)) {
            val px = overlayA.getDimension(R.styleable.ZMPrismTextAppearance_android_textSize, 0f)
            if (px > 0f) { textPaint.textSize = px; textSizeSet = true }
        }
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)) {
            textPaint.letterSpacing = overlayA.getFloat(R.styleable.ZMPrismTextAppearance_android_letterSpacing, 0f)
            letterSpacingSet = true
        }
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
            val weight = overlayA.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400)
            // The paint's typeface is replaced with italic always false, so any italic style it
            // already had is dropped.
            textPaint.typeface = TypefaceFactory.createTypeface(weight, italic = false)
            fontWeightSet = true
        }
        overlayA.recycle()
    }

    // Example: an overlay with textSize and weight but no letterSpacing falls through, and only
    // the style's own letterSpacing is then read.
    if (textSizeSet && letterSpacingSet && fontWeightSet) {
        a.recycle()
        return
    }

    if (!textSizeSet && a.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)) {
        val px = a.getDimension(R.styleable.ZMPrismTextAppearance_android_textSize, 0f)
        if (px > 0f) textPaint.textSize = px
    }
    if (!letterSpacingSet && a.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)) {
        textPaint.letterSpacing = a.getFloat(R.styleable.ZMPrismTextAppearance_android_letterSpacing, 0f)
    }
    if (!fontWeightSet && a.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
        val weight = a.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400)
        textPaint.typeface = TypefaceFactory.createTypeface(weight, italic = false)
    }
    a.recycle()
}

/**
 * Applies the text style [defStyleRes] to [textView]: text size, letter spacing, font weight
 * and line height from the style's prismTypographyOverlay, then font weight and line height
 * from the style itself.
 */
internal fun applyTextViewAppearance(textView: TextView, @StyleRes defStyleRes: Int) {
    val context = textView.context
    val a = context.obtainStyledAttributes(
        defStyleRes, R.styleable.ZMPrismTextAppearance
    )
    var fontWeightSet = false
    var lineHeightSet = false
    // Text size and letter spacing have no flags because only the overlay supplies them; the
    // style's own textSize and letterSpacing are never read here.
    val overlayRef = a.getResourceId(R.styleable.ZMPrismTextAppearance_prismTypographyOverlay, 0)

    if (overlayRef != 0) {
        val overlayA = context.obtainStyledAttributes(
            overlayRef, R.styleable.ZMPrismTextAppearance
        )
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_textSize)) {
            val sp = overlayA.getDimension(R.styleable.ZMPrismTextAppearance_android_textSize, 0f)
            if (sp > 0f) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp)
        }
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_android_letterSpacing)) {
            textView.letterSpacing = overlayA.getFloat(R.styleable.ZMPrismTextAppearance_android_letterSpacing, 0f)
        }
        if (overlayA.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
            textView.applyFontWeight(overlayA.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400))
            fontWeightSet = true
        }
        val overlayLineHeight = getLineHeight(overlayA)
        if (overlayLineHeight > -1) {
            TextViewCompat.setLineHeight(textView, overlayLineHeight)
            lineHeightSet = true
        }
        overlayA.recycle()
    }

    // Return only when the overlay supplied both weight and line height, the two properties that
    // have a fallback below.
    if (fontWeightSet && lineHeightSet) {
        a.recycle()
        return
    }

    if (!fontWeightSet && a.hasValue(R.styleable.ZMPrismTextAppearance_prismFontWeight)) {
        textView.applyFontWeight(a.getInt(R.styleable.ZMPrismTextAppearance_prismFontWeight, 400))
    }
    // The style's line height is read even when lineHeightSet is true and is then ignored.
    // Example: the overlay gives weight 600 but no line height, so the style's lineHeight is
    // applied and its weight is skipped.
    val lineHeight = getLineHeight(a)
    if (!lineHeightSet && lineHeight > -1) {
        TextViewCompat.setLineHeight(textView, lineHeight)
    }
    a.recycle()
}

/**
 * Resolves a line height in pixels from either attribute and returns -1 as the "unset" sentinel
 * that every caller checks with > -1.
 */
private fun getLineHeight(array: TypedArray): Int {
    var lineHeight = -1
    if (array.hasValue(R.styleable.ZMPrismTextAppearance_android_lineHeight)) {
        // The -1 default makes an unresolvable android:lineHeight fall through to the non-android
        // lineHeight attribute.
        lineHeight = array.getDimensionPixelSize(R.styleable.ZMPrismTextAppearance_android_lineHeight, -1)
    }
    if (lineHeight == -1 && array.hasValue(R.styleable.ZMPrismTextAppearance_lineHeight)) {
        lineHeight = array.getDimensionPixelSize(R.styleable.ZMPrismTextAppearance_lineHeight, -1)
    }
    return lineHeight
}
