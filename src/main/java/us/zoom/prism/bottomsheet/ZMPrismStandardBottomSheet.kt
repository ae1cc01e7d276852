/*
 * Builds a bottom sheet that sits directly as a CoordinatorLayout child rather than in a dialog.
 * It inflates its own layout, requires a drag handle in it and points that handle back at itself.
 * Each time its BottomSheetBehavior is needed, it reads it from its layout params. While attached,
 * it registers a state listener on that behavior and a back callback on the view tree's
 * dispatcher, which forwards predictive back gestures to the behavior. Both are unregistered on
 * detach.
 */
package us.zoom.prism.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.whiteboard.R
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.whiteboard.BottomSheetBinding
import us.zoom.whiteboard.BottomSheetStateListener
import us.zoom.whiteboard.OptionalText
import us.zoom.whiteboard.PrismAccessibilityText

class ZMPrismStandardBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val dragHandleView: ZMPrismStandardBottomSheetDragHandleView

    private val stateListener: BottomSheetStateListener

    /**
     * The setter pushes each change to the handle view, but the initial VISIBLE is assigned before
     * the handle exists.
     */
    var dragHandleViewVisibility: Int = VISIBLE
        set(value) {
            field = value
            dragHandleView.visibility = value
        }

    var stateAnnouncement: OptionalText = PrismAccessibilityText(context)

    /**
     * The callback starts disabled and is switched on at attach, depending on the sheet's state.
     * Each handler does nothing while no behavior is found.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackStarted(backEvent: BackEventCompat) {
            getBehavior()?.startBackProgress(backEvent)
        }

        override fun handleOnBackProgressed(backEvent: BackEventCompat) {
            getBehavior()?.updateBackProgress(backEvent)
        }

        override fun handleOnBackPressed() {
            getBehavior()?.handleBackInvoked()
        }

        override fun handleOnBackCancelled() {
            getBehavior()?.cancelBackProgress()
        }
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.zm_prism_standard_bottom_sheet_layout, this)
        val dragHandleViewId = R.id.dragHandleView
        // A layout without this id fails construction here, and the resource name is put in the
        // message.
        val handleView = ViewBindings.findChildViewById<ZMPrismStandardBottomSheetDragHandleView>(this, dragHandleViewId)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(dragHandleViewId))
        BottomSheetBinding(this, handleView)
        dragHandleView = handleView
        // This applies the property's initial value, because the default assignment above does not
        // run the setter.
        dragHandleView.visibility = dragHandleViewVisibility
        stateListener = BottomSheetStateListener(this)

        // Only this container is hidden from accessibility services; its children can still be
        // reached.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        val topPadding =
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_bottom_sheet_top_padding)
        // Only the top padding is replaced by the dimension; padding on the other sides is kept.
        setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)

        dragHandleView.apply {
            setBottomSheet(this@ZMPrismStandardBottomSheet)
        }
    }

    /**
     * The BottomSheetBehavior this sheet has as a CoordinatorLayout child, or null without one.
     */
    fun getBehavior(): BottomSheetBehavior<out View>? {
        // Both are as? casts, so a parent that is not a CoordinatorLayout, or a different behavior
        // type, yields null instead of throwing.
        @Suppress("UNCHECKED_CAST")
        return (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<out View>
    }

    /**
     * Follows the behavior's states (announcements, back callback) and takes back events from
     * the window's dispatcher while attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val behavior = getBehavior()
        if (behavior != null) {
            behavior.addBottomSheetCallback(stateListener)
            // Enables back handling only for an open sheet. A sheet that is collapsed or hidden at
            // attach leaves back presses to other callbacks.
            backPressedCallback.isEnabled = behavior.state == BottomSheetBehavior.STATE_EXPANDED ||
                behavior.state == BottomSheetBehavior.STATE_HALF_EXPANDED
        }
        // If no dispatcher owner is found in the view tree, the callback is never added and back
        // gestures never reach the behavior.
        findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    override fun onDetachedFromWindow() {
        getBehavior()?.removeBottomSheetCallback(stateListener)
        // remove() unregisters the callback from the dispatcher it was added to, so a later attach
        // adds it afresh.
        backPressedCallback.remove()
        super.onDetachedFromWindow()
    }

    // Consume all touches so they do not pass through the sheet.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // super still runs for its own handling, but its result is ignored.
        super.onTouchEvent(event)
        return true
    }

    fun setDragHandlerViewEnable(enable: Boolean) {
        dragHandleView.isEnabled = enable
    }

    companion object {
        private var defaultHeight: Int = 0
    }
}
