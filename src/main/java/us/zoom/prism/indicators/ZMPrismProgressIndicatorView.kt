/*
 * Wraps a Material LinearProgressIndicator and a stop dot inflated from a layout resource. Init
 * inflates and attaches the layout, fails fast if either child is missing, and colors the bar and
 * track from color resources. It then reads styled attributes to show or hide the dot and to set
 * the track corner radius. After construction, setProgress and setRoundedTrack write straight to
 * the inner indicator.
 */
package us.zoom.prism.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.belrozo.whiteboard.R
import us.zoom.prism.baseview.ZMPrismView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.whiteboard.ProgressLayoutBinding

/**
 * A linear progress indicator styled with Prism colors, with an optional stop dot and a
 * configurable rounded track.
 */
@StabilityInferred(parameters = 0)
class ZMPrismProgressIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZMPrismFrameLayout(context, attrs) {

    private val progressIndicator: LinearProgressIndicator

    /**
     * Read only inside init to choose the stop dot's visibility, so assigning it after
     * construction does not show or hide the dot.
     */
    var enableStopIndicator: Boolean = false

    init {
        // Inflate the layout, attach it and bind its required child views
        val root = LayoutInflater.from(context)
            .inflate(R.layout.zm_prism_progress_indicator_layout, this, false)
        addView(root)
        // findChildViewById returns null when the id is absent from the inflated layout, so a
        // broken layout throws here at construction instead of failing on first use.
        val progressBar = ViewBindings.findChildViewById<LinearProgressIndicator>(root, R.id.progressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar)
            )
        val stopDot = ViewBindings.findChildViewById<ZMPrismView>(root, R.id.stopDot)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.stopDot)
            )
        // The cast requires the layout's root element to be a ZMPrismFrameLayout; any other root
        // type throws ClassCastException.
        val binding = ProgressLayoutBinding(root as ZMPrismFrameLayout, progressBar, stopDot)

        progressIndicator = binding.progressBar

        val fillFillPrimaryColor = resources.getColor(R.color.fill_fill_primary, null)
        val trackTransparentFillFillContrary = resources.getColor(
            R.color.fill_fill_contrary_subtler_transparent,
            null
        )

        progressIndicator.setIndicatorColor(fillFillPrimaryColor)
        progressIndicator.trackColor = trackTransparentFillFillContrary

        // Parse XML attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismProgressIndicatorView)
        // hasValue guards the read so that, when the attribute is absent, the field keeps its
        // false default.
        if (a.hasValue(R.styleable.ZMPrismProgressIndicatorView_prismEnableStopIndicator)) {
            enableStopIndicator = a.getBoolean(
                R.styleable.ZMPrismProgressIndicatorView_prismEnableStopIndicator,
                false
            )
        }
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        if (enableStopIndicator) {
            binding.stopDot.visibility = View.VISIBLE
        } else {
            binding.stopDot.visibility = View.GONE
        }
        // Defaults to true, so the track gets the rounded radius unless XML sets prismRoundedTrack
        // to false; this runs before recycle because it still reads from the array.
        setRoundedTrack(a.getBoolean(R.styleable.ZMPrismProgressIndicatorView_prismRoundedTrack, true))
        a.recycle()
    }

    /**
     * Passed through unchanged and read against the indicator's own max.
     */
    fun setProgress(progress: Int) {
        progressIndicator.progress = progress
    }

    fun setRoundedTrack(rounded: Boolean) {
        // For example, rounded = false sets a corner radius of 0 pixels, giving square track ends;
        // true uses the dimension resource converted to pixels.
        progressIndicator.trackCornerRadius = if (rounded) {
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_progress_indicator_rounded_track_radius)
        } else {
            0
        }
    }
}
