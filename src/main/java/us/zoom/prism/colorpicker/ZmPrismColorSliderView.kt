/*
 * Draws a horizontal rounded hue track with a circular thumb and turns touches into a hue angle.
 * When the size changes, the track rectangle and a seven-stop rainbow gradient are rebuilt to the
 * new width, and the thumb is placed from the stored hue. Drawing paints the track and then the
 * thumb. Touch down and move events set the thumb's x, derive a hue from 0 to 360, notify
 * onHueChangeListener and redraw.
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
import androidx.compose.runtime.internal.StabilityInferred
import com.belrozo.whiteboard.R
import us.zoom.prism.baseview.ZMPrismView

@StabilityInferred(parameters = 0)
class ZmPrismColorSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZMPrismView(context, attrs, defStyleAttr) {

    private val huePaint = Paint()
    private val thumbPaint: Paint
    /**
     * A radius far larger than any track height, meant to give the track fully rounded ends.
     */
    private val cornerRadius = 999f
    private val thumbRadius: Float
    private val trackRect = RectF()

    /**
     * Degrees from 0 to 360. Only touches change it, and onSizeChanged uses it to keep the thumb
     * in place.
     */
    private var hue: Float = 0f
    private var thumbX = 0f

    // Callback for external listeners
    var onHueChangeListener: ((Float) -> Unit)? = null

    init {
        thumbPaint = Paint().apply {
            // Thumb ring with a drop shadow
            color = resources.getColor(R.color.fill_fill_default, null)
            style = Paint.Style.STROKE
            strokeWidth =
                resources.getDimension(R.dimen.zm_prism_color_slider_view_circle_stroke_width)
            setShadowLayer(8f, 0f, 4f, resources.getColor(R.color.underlay_drop_shadow, null))
        }
        thumbRadius =
            resources.getDimension(R.dimen.zm_prism_color_slider_view_circle_radius)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        trackRect.set(0f, 0f, w.toFloat(), h.toFloat())

        // Hue slider (0-360 degrees)
        val hueColors = IntArray(7) { hueIndex ->
            Color.HSVToColor(floatArrayOf(hueIndex * 60f, 1f, 1f))
        }
        // Stops at 0, 60, and so on up to 360 degrees are spread evenly because positions is null,
        // so x = w / 6 is yellow and both ends are red. The thumb then keeps its hue across
        // resizes, for example hue 180 at w 400 lands at x 200.
        huePaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            hueColors, null, Shader.TileMode.CLAMP
        )
        // Update thumb position
        thumbX = (hue / 360) * w
    }

    /**
     * The track is drawn first so the thumb stays on top. The thumb is centered vertically and may
     * extend past the track's edges.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw hue track
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, huePaint)

        // Draw draggable thumb
        canvas.drawCircle(thumbX, height / 2f, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Clamping pins the hue at 0 or 360 when dragging past the ends. For example,
                // width 300 and x 75 give hue 90. Returning true on ACTION_DOWN keeps the MOVE
                // events coming, while up and cancel fall through to super.
                val normalizedX = event.x.coerceIn(0f, width.toFloat())
                thumbX = normalizedX

                hue = (normalizedX / width) * 360
                // Notify hue change
                onHueChangeListener?.invoke(hue)
                invalidate()
                return true
            }

            else -> {
                return super.onTouchEvent(event)
            }
        }
    }
}
