/*
 * A horizontally scrolling, single-select row of chips. Each chip's view is made once by
 * createChipView, held weakly by the chip, and placed in the inner ChipRow at the same position
 * the chip has in the chip list. Tapping a chip view unchecks the previous chip and checks the
 * tapped one, runs onChipDeselected and onChipSelected, then scrolls the tapped chip to the centre
 * on a later post. Every addView overload is sent to bindChipView, so outside callers cannot put
 * views next to the row. The chip list, the row's children and currentIndex must move together,
 * and setChips resets all three.
 */
package us.zoom.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import java.lang.ref.WeakReference

import kotlin.jvm.JvmOverloads

public abstract class ChipScrollView<T : ChipScrollView.Chip<V>, V : CheckablePrismFrameLayout> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Added in init through super.addView, so the final addView overrides below never see it.
     */
    val chipRow: ChipRow = ChipRow(context)
    /**
     * chips is the same list object seen read-only, not a copy, so changes to _chips show up in
     * chips right away.
     */
    public val _chips: ArrayList<T> = ArrayList<T>()
    public val chips: List<T> = _chips

    /**
     * -1 means nothing is selected, and selectedChip then returns null through getOrNull.
     */
    public var currentIndex: Int = -1

    public val selectedIndex: Int
        get() = currentIndex

    public val selectedChip: T?
        get() = chips.getOrNull(currentIndex)

    init {
        setClipToPadding(false)
        // -2 is WRAP_CONTENT for both sizes, so the row can grow wider than the scroll view and be
        // scrolled.
        super.addView(chipRow, 0, FrameLayout.LayoutParams(-2, -2))
    }

    public abstract fun bindChipView(view: View, i: Int)

    public abstract fun onChipSelected(chip: T)

    public abstract fun onChipDeselected(chip: T)

    /**
     * This overload and the other four give bindChipView either the position or -1. Size and
     * LayoutParams arguments are dropped.
     */
    public final override fun addView(view: View) {
        bindChipView(view, -1)
    }

    public final override fun addView(view: View, i: Int) {
        bindChipView(view, i)
    }

    public final override fun addView(view: View, i: Int, i2: Int) {
        bindChipView(view, -1)
    }

    public final override fun addView(view: View, layoutParams: ViewGroup.LayoutParams?) {
        bindChipView(view, -1)
    }

    public final override fun addView(view: View, i: Int, layoutParams: ViewGroup.LayoutParams?) {
        bindChipView(view, i)
    }

    /**
     * The selection is cleared before re-adding, so the new chips start unchecked by this class
     * and no deselect callback runs.
     */
    public open fun setChips(chipList: List<T>) {
        _chips.clear()
        chipRow.removeAllViews()
        currentIndex = -1
        for (chip in chipList) {
            addChip(chip, -1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    public open fun addChip(chip: T, index: Int = -1) {
        // With -1 the chip is appended. Any other index must be in 0..size, or ArrayList.add
        // throws before the row is changed.
        val targetPosition = if (index == -1) {
            _chips.size
        } else index.toInt()
        // Reuses the chip's earlier view while the weak reference still holds it. Otherwise a new
        // view is created and stored in the chip.
        var itemView: V? = chip.viewRef?.get()
        if (itemView == null) {
            itemView = createChipView() as V
            chip.setView(itemView)
        }
        _chips.add(targetPosition, chip)
        val params = LinearLayout.LayoutParams(-2, -2)
        chipRow.addView(itemView as View, targetPosition, params as ViewGroup.LayoutParams)
        // The listener captures the chip object, not its position, so selectChip looks up the
        // chip's current index when it is tapped.
        itemView.setOnClickListener { v: View -> selectChip(chip, v) }
        // Inserting before the selection shifts the selected chip one place right
        if (index != -1 && targetPosition <= currentIndex) {
            // For example, with currentIndex 2, inserting at 2 or at 0 makes it 3. Appending with
            // -1 never shifts it.
            currentIndex++
        }
    }

    public abstract fun createChipView(): V

    @JvmOverloads
    public fun scrollToChip(index: Int, smooth: Boolean = true) {
        if (index < 0 || index >= _chips.size) {
            return
        }

        // post runs the scroll after the current message is handled, so newly added chips can be
        // laid out and have real x and width values.
        post { scrollChildToCenter(index, smooth) }
    }

    private fun selectChip(chip: T, view: View) {
        // indexOf uses equals, so if the same chip is in the list twice, the first position is
        // always chosen.
        val indexOf: Int = _chips.indexOf(chip)
        if (indexOf < 0 || indexOf >= _chips.size) {
            return
        }
        // Tapping the chip that is already selected skips the deselect step. It is checked again,
        // onChipSelected runs again, and the view scrolls again.
        if (currentIndex != indexOf) {
            _chips.getOrNull(currentIndex)?.apply {
                (viewRef?.get() as? Checkable)?.isChecked = false
                onChipDeselected(this)
            }
        }

        currentIndex = indexOf
        val newChip: T = _chips[indexOf]
        (newChip.viewRef?.get() as? Checkable)?.isChecked = true
        onChipSelected(newChip)
        scrollToChip(indexOf)
    }

    /**
     * Picks scrollX so the chip's centre lands at the viewport's centre. For example, with
     * paddingStart 16, x 200, chip width 100 and view width 400: 216 + (100 − 400) / 2 = 66. The
     * chip's centre is at 266 in content space, which is 200 on screen.
     */
    private fun scrollChildToCenter(index: Int, smooth: Boolean) {
        if (index < 0) {
            return
        } else if (index >= _chips.size) {
            return
        } else {
            chipRow.getChildAt(index)?.apply {
                val start = this@ChipScrollView.paddingStart + x
                if (smooth) {
                    this@ChipScrollView.smoothScrollTo(((width - this@ChipScrollView.width) / 2.0f + start).toInt(), 0)
                } else {
                    this@ChipScrollView.scrollTo(((width - this@ChipScrollView.width) / 2.0f + start).toInt(), 0)
                }
            }
        }
    }

    /**
     * Holds caller data and a weak link to the chip's view. If the view is collected, the next
     * addChip creates a new one.
     */
    public open class Chip<V : CheckablePrismFrameLayout> {
        public var data: Any? = null
        public var viewRef: WeakReference<V>? = null

        public open fun setView(view: V) {
            this.viewRef = WeakReference(view)
        }
    }

    /**
     * Declared inner so the accessibility info can read the outer chips count.
     */
    public inner class ChipRow(context: Context) :
        LinearLayout(context) {
        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            isFocusable = true
        }

        /**
         * addChip passes its own wrap-content params, so this equal-weight default applies only to
         * children added to the row without params.
         */
        public override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
            return LinearLayout.LayoutParams(0, -2).apply {
                weight = 1.0f
            }
        }

        override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(info)
            // Reports one row with one column per chip, not hierarchical, with selection mode 1,
            // the single-selection constant.
            AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
                AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    1,
                    chips.size,
                    false,
                    1
                )
            )
        }
    }
}
