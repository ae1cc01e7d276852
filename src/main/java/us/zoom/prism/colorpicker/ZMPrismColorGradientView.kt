/*
 * A saturation and brightness picker for a fixed hue: two stacked rounded-rectangle gradients are
 * drawn, and a circular thumb marks the chosen point. Horizontal position maps to saturation and
 * vertical position to brightness. Each size change, touch down or move, and setHue call
 * recomputes the HSV color at the thumb and passes it to onThumbColorChangeListener. Size changes
 * rebuild both shaders and reset the thumb, so a listener set before layout receives the initial
 * color.
 */
package us.zoom.prism.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import com.belrozo.whiteboard.R
import us.zoom.prism.baseview.ZMPrismView

class ZMPrismColorGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismView(context, attrs, defStyleAttr) {

    private val saturationPaint = Paint()
    private val brightnessPaint = Paint()
    private val thumbPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(R.dimen.zm_prism_color_gradient_view_circle_stroke_width)
        color = resources.getColor(R.color.fill_fill_default, null)
        setShadowLayer(26f, 0f, 14f, resources.getColor(R.color.underlay_drop_shadow, null))
    }
    private val thumbRadius = resources.getDimension(R.dimen.zm_prism_color_gradient_view_circle_radius)
    private val cornerRadius = resources.getDimension(R.dimen.zm_prism_color_gradient_view_corner_radius)

    private val gradientBounds = RectF()

    private var hue: Float = 0f

    private var thumbX = 0f
    private var thumbY = 0f

    var onThumbColorChangeListener: ((color: Int) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        saturationPaint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                Color.WHITE, hueColor, Shader.TileMode.CLAMP
        )

        gradientBounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // Drawn over the saturation layer, this fade from transparent to black darkens toward the
        // bottom, matching brightness = 1 - y / height in notifyColorChanged.
        brightnessPaint.shader = LinearGradient(
                0f, 0f, 0f, h.toFloat(),
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP
        )

        // The thumb starts one radius in from the top-right corner. With w = 200, h = 100 and a
        // radius of 10 it sits at (190, 10), giving saturation 0.95 and brightness 0.9.
        thumbX = w - thumbRadius
        thumbY = thumbRadius

        notifyColorChanged()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(gradientBounds, cornerRadius, cornerRadius, saturationPaint)
        canvas.drawRoundRect(gradientBounds, cornerRadius, cornerRadius, brightnessPaint)

        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches are clamped to the view, so dragging past the left edge gives saturation
                // 0 and dragging past the bottom gives brightness 0.
                thumbX = event.x.coerceIn(0f, width.toFloat())
                thumbY = event.y.coerceIn(0f, height.toFloat())
                notifyColorChanged()
                invalidate()
                // Consuming ACTION_DOWN keeps the following move events coming to this view.
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    private fun notifyColorChanged() {
        val saturation = thumbX / width
        val brightness = (1 - thumbY / height)
        val color = Color.HSVToColor(floatArrayOf(hue, saturation, brightness))
        onThumbColorChangeListener?.invoke(color)
    }

    /**
     * Sets the hue and rebuilds the saturation gradient from white to the pure hue color.
     */
    fun setHue(hue: Float) {
        this.hue = hue
        val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
        // Only the horizontal shader depends on hue, so the brightness layer is left as it is.
        saturationPaint.shader = LinearGradient(
                0f, 0f, width.toFloat(), 0f,
                Color.WHITE, hueColor, Shader.TileMode.CLAMP
        )
        notifyColorChanged()
        invalidate()
    }

}
