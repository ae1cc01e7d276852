package us.zoom.whiteboard

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belrozo.whiteboard.R
import us.zoom.prism.image.ZMPrismImageView

/**
 * A bottom sheet drag handle that expands or collapses the bottom sheet when clicked and
 * exposes the matching accessibility actions.
 */
public abstract class BottomSheetDragHandleView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismBottomSheetDragHandleStyle
) : ZMPrismImageView(context, attrs, defStyleAttr) {

    /**
     * Called for the accessibility dismiss action, which is offered only while the behavior is
     * hideable.
     */
    public abstract fun dismiss()
    public abstract val behavior: BottomSheetBehavior<*>?
    public abstract val bottomSheetContentView: View?
    public var disablePeekHeight: Boolean = false

    /**
     * Toggling needs a behavior plus either a positive peek height or automatic peek height with
     * tall enough content; disablePeekHeight blocks it regardless.
     */
    public fun canToggleSheet(): Boolean {
        if (disablePeekHeight) {
            return false
        }
        val behavior = this.behavior ?: return false
        if (behavior.peekHeight > 0) {
            return true
        }
        val bottomSheetContentView = bottomSheetContentView
        // The multiplication runs before the integer division, so on a 1600 px tall screen the
        // content must exceed 900 px.
        if (behavior.peekHeight == BottomSheetBehavior.PEEK_HEIGHT_AUTO &&
            bottomSheetContentView != null
        ) {
            // With automatic peek height, the sheet can be toggled only when its content is
            // taller than 9/16 of the screen height.
            return bottomSheetContentView.height > context.resources.displayMetrics.heightPixels * 9 / 16
        }
        // A zero peek height, or automatic peek height with no content view, leaves the sheet not
        // toggleable.
        return false
    }

    private val currentBottomSheetState: Int
        get() {
            val behavior = this.behavior
            // Falls back to collapsed when there is no behavior; both callers check canToggleSheet
            // first, which already requires one.
            return behavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
        }


    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val infoCompat =
            AccessibilityNodeInfoCompat.wrap(info)

        // Remove image class since this is not a normal image view.
        infoCompat.className = null

        val behavior = this.behavior
        if (behavior != null && behavior.isHideable) {
            // If hideable, add an accessibility action the user can use to dismiss the bottom sheet.
            infoCompat.addAction(
                AccessibilityNodeInfoCompat.ACTION_DISMISS
            )
            infoCompat.isDismissable = true
        }

        // Also announce the drag handle description as 'bottom sheet handle'.
        infoCompat.contentDescription =
            context.getString(R.string.zm_prism_acc_bottom_sheet_drag_handle)

        // If the drag handle view is not enabled or cannot toggle the sheet, then make it not
        // clickable for accessibility.
        if (!isEnabled || !canToggleSheet()) {
            infoCompat.isClickable = false
            infoCompat.removeAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
            )
            return
        }

        // Set the action and content description of the drag handle based on the bottom sheet state.
        val state = currentBottomSheetState
        // Other states, such as dragging, settling or hidden, add neither action and keep the
        // generic handle description.
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                infoCompat.addAction(
                    AccessibilityNodeInfoCompat.ACTION_EXPAND
                )
                infoCompat.contentDescription =
                    context.getString(
                        R.string.zm_prism_acc_bottom_sheet_drag_handle_collapsed
                    )
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                infoCompat.addAction(
                    AccessibilityNodeInfoCompat.ACTION_COLLAPSE
                )
                infoCompat.contentDescription =
                    context.getString(
                        R.string.zm_prism_acc_bottom_sheet_drag_handle_expanded
                    )
            }
        }
    }

    final override fun performAccessibilityAction(action: Int, args: Bundle?): Boolean {
        when (action) {
            AccessibilityNodeInfoCompat.ACTION_COLLAPSE -> {
                val behavior_c = this.behavior
                // Changes the state only from the matching settled state, but still reports the
                // action as handled so the superclass never sees it.
                if (behavior_c != null && behavior_c.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior_c.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                return true
            }

            AccessibilityNodeInfoCompat.ACTION_EXPAND -> {
                val behavior_e = this.behavior
                if (behavior_e != null && behavior_e.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior_e.state = BottomSheetBehavior.STATE_EXPANDED
                }
                return true
            }

            AccessibilityNodeInfoCompat.ACTION_DISMISS -> {
                dismiss()
                return true
            }

            else -> return super.performAccessibilityAction(action, args)
        }
    }

    init {
        // Clicking the handle toggles the sheet between expanded and collapsed.
        setOnClickListener { _: View ->
            if (canToggleSheet()) {
                val state = currentBottomSheetState
                when (state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        val behavior = this.behavior
                        // Re-checks the live behavior state, since the value used by the when can
                        // come from the collapsed fallback.
                        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        val behavior = this.behavior
                        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }
    }
}
