/*
 * Keeps the sheet's back-press handling and its spoken state in step with the bottom sheet. The
 * back-pressed callback is enabled while the sheet is expanded or half-expanded and disabled when
 * it is collapsed or hidden. Each settled state is then announced through AccessibilityAnnouncer,
 * using one of the four texts in the sheet's stateAnnouncement.
 */
package us.zoom.whiteboard

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import us.zoom.prism.bottomsheet.ZMPrismStandardBottomSheet

class BottomSheetStateListener(val sheet : ZMPrismStandardBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        sheet.apply {
            when (newState) {
                // Dragging and settling match no branch here, so the callback keeps whatever it
                // was last set to until the sheet settles.
                BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    (backPressedCallback as OnBackPressedCallback).isEnabled = true
                }
                BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.STATE_HIDDEN -> {
                    (backPressedCallback as OnBackPressedCallback).isEnabled = false
                }
            }

            // Dragging and settling are not announced.
            if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                // Each settled state has its own text: expanded uses detail, half-expanded
                // subtitle, collapsed title and hidden tag. Any other settled state announces an
                // empty string.
                val text = when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> stateAnnouncement.detail
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> stateAnnouncement.subtitle
                    BottomSheetBehavior.STATE_COLLAPSED -> stateAnnouncement.title
                    BottomSheetBehavior.STATE_HIDDEN -> stateAnnouncement.tag
                    else -> ""
                }

                AccessibilityAnnouncer.announce(context, text)
            }
        }
    }
}
