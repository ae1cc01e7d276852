/*
 * Builds a vertical tile with a rounded, slightly raised icon box above a single-line scrolling
 * label, sized in dp and converted to pixels once at construction. setIcon and setText only swap
 * content. setShakeEnabled starts or stops an endless small rotation of the icon, and every start
 * first tears down any earlier animator. Detaching from the window stops the shake and removes the
 * label's focus listener.
 */
package us.zoom.whiteboard

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrozo.whiteboard.R

class IconLabelView @JvmOverloads constructor(
    context: Context,
) : LinearLayout(context, null) {

    private val iconView = ImageView(context)
    private val labelView = TextView(context)
    private var shakeAnimator: ObjectAnimator? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        val iconWidth: Int
        val iconHeight: Int
        val density = resources.displayMetrics.density
        val paddingVertical: Int
        // Build the rounded-rect fill programmatically.
        iconHeight = (32f * density + 0.5f).toInt()
        // Adding 0.5f before truncating rounds to the nearest pixel: at density 2.75, 32 * 2.75 +
        // 0.5 = 88.5 gives 88, and the width is 88 * 1.8 = 158.4, truncated to 158.
        iconWidth = (iconHeight * 1.8f).toInt()
        // The radius is rounded to whole pixels like the other sizes, so 8dp at density 2.75 gives
        // 22f.
        val cornerRadius = (8f * density + 0.5f).toInt().toFloat()
        iconView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.fill_fill_default))
            this.cornerRadius = cornerRadius
        }
        // Clip the image content to the same rounded rect.
        iconView.clipToOutline = true
        // The 2dp shadow follows the outline taken from the rounded background, so it matches the
        // clipped shape.
        iconView.elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 2f, iconView.resources.displayMetrics
        )
        // This inset is inside the fixed 32dp box, so the drawable gets about 24dp of height.
        paddingVertical = (4f * density + 0.5f).toInt()
        iconView.setPadding(0, paddingVertical, 0, paddingVertical)
        iconView.layoutParams = LayoutParams(iconWidth, iconHeight)

        labelView.apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.text_text_neutral))
            textSize = 12f
            isSingleLine = true
            maxLines = 1
            // A marquee only scrolls while the TextView is selected, which is why isSelected is
            // forced on here.
            ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 makes the marquee repeat without end.
            marqueeRepeatLimit = -1
            isSelected = true
            // Inside apply this sets isSelected on the label itself, so the scrolling resumes
            // after any focus change.
            onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> isSelected = true }
        }

        // The same rounding as the icon sizes, applied to the left and right padding of the whole
        // tile.
        val paddingHorizontal = (4f * density + 0.5f).toInt()
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        addView(iconView)
        addView(labelView)
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }

    fun setText(text: CharSequence) {
        labelView.text = text
    }

    /**
     * Either branch can be called any number of times in a row, because starting always stops
     * first.
     */
    fun setShakeEnabled(enable: Boolean) {
        if (enable) {
            startShake()
        } else {
            stopShake()
        }
    }

    private fun startShake() {
        stopShake()
        // Render the icon on a hardware layer while it rotates.
        if (shakeAnimator == null) {
            // stopShake() has just set shakeAnimator to null, so this branch runs on each start,
            // and the rotation is drawn from a hardware layer.
            iconView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
        // The icon swings between -3 and 3 degrees, with 150 ms each way, so one full
        // back-and-forth takes 300 ms.
        val animator = ObjectAnimator.ofFloat(iconView, "rotation", -3f, 3f).apply {
            duration = 150
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = LinearInterpolator()
            // Starting this animator cancels any other ObjectAnimator that drives rotation on the
            // same icon.
            setAutoCancel(true)
        }
        shakeAnimator = animator
        animator.start()
    }

    private fun stopShake() {
        shakeAnimator?.let {
            // The listeners are removed before cancel so that no end or cancel callbacks run while
            // shutting down.
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        // Cancelling leaves the icon at whatever angle it had reached, so it is reset to upright.
        iconView.rotation = 0f
        shakeAnimator = null
        // Drop the layer once the icon is no longer animating.
        iconView.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    /**
     * After a reattach the icon stays still until setShakeEnabled(true) is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        labelView.onFocusChangeListener = null
        stopShake()
    }
}
