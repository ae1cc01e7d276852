package us.zoom.android.navigation

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred

import com.belrozo.whiteboard.R

import kotlin.math.max
import kotlin.math.min

import android.view.View.DragShadowBuilder
import us.zoom.whiteboard.IconLabelView
import us.zoom.whiteboard.ZmNavigationItemSortData as NavigationItemSortData

/**
 * A horizontal row of equal-width slots whose items can be long-pressed and dragged to a new
 * position, with a placeholder marking the drop slot.
 */
@StabilityInferred(parameters = 0)
class DragLinearLayout constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var draggedItem: NavigationItemSortData? = null
    private var placeholder: IconLabelView? = null
    private val dragEnabled = true
    private var limitReached: Boolean = false
    private var dropHandled = false

    /**
     * Called with the placeholder's target index each time it moves.
     */
    var onItemPosition: ((Int)->Unit)? = null

    init {
        orientation = HORIZONTAL

    }

    /**
     * Required because the long click starts startDragAndDrop, which needs API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun setupItemViewDraggable(view: View) {
        view.setOnLongClickListener{ startItemDrag(this, it)}
    }

    /**
     * Called after a drop with the item and the child index of its new view.
     */
    var onItemDropped: ((NavigationItemSortData, Int) -> Unit)? = null

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attach the drag listener to this layout
        if (dragEnabled) {
            installDragListener()
            // The items inflated with the row get the long-press drag handler, like dropped copies.
            for (i in 0 until childCount) setupItemViewDraggable(getChildAt(i))
        } else {
            setOnDragListener(null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Collect visible children
        val visibleChildren = (0 until childCount)
            .map { getChildAt(it) }
            .filter { it.visibility != View.GONE }

        val count = visibleChildren.size
        if (count == 0) {
            // Without visible children the layout takes no space, whatever the specs ask.
            setMeasuredDimension(0, 0)
            return
        }

        // Target width per child when widthMode != UNSPECIFIED
        val targetChildWidth = if (widthMode != MeasureSpec.UNSPECIFIED) {
            // Integer division, so the remainder is dropped. Width 1000 with 3 children gives 333
            // per child. The final width is 1000 when EXACTLY and 999 otherwise.
            widthSize / count
        } else {
            // UNSPECIFIED gives each child the full spec size, making the layout count times that
            // wide.
            widthSize // fallback, will be adjusted below
        }

        var maxChildHeight = 0

        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            targetChildWidth,
            MeasureSpec.EXACTLY
        )
        // Children choose their own height. Under AT_MOST the layout is capped at the tallest
        // child.
        val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        visibleChildren.forEach { child ->
            child.measure(childWidthSpec, childHeightSpec)
            maxChildHeight = max(maxChildHeight, child.measuredHeight)
        }

        // Compute our own height
        heightSize = when (heightMode) {
            MeasureSpec.AT_MOST -> min(maxChildHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> maxChildHeight
        }

        // Compute width
        val finalWidth = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            targetChildWidth * count
        }

        setMeasuredDimension(finalWidth, heightSize)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val totalWidth = right - left
        val totalHeight = bottom - top

        val visibleChildren = (0 until childCount)
            .map { getChildAt(it)}
            .filter { it.visibility != View.GONE }

        val childCount = visibleChildren.size
        if (childCount == 0) return

        // Slots come from the actual bounds, not the measured width. Leftover pixels stay empty at
        // the right edge, for example 1000 / 3 ends the last child at 999.
        val slotWidth = totalWidth / childCount

        var childLeft = 0

        visibleChildren.forEach { child ->
            val childHeight = child.measuredHeight
            val verticalPadding = (totalHeight - childHeight) / 2

            val childRight = childLeft + slotWidth
            val childTop = verticalPadding
            val childBottom = childTop + childHeight

            // The child width is forced to the slot width, and each child is centred vertically by
            // its measured height.
            child.layout(childLeft, childTop, childRight, childBottom)

            childLeft += slotWidth
        }
    }

    /**
     * Returns the current order of item data
     */
    fun getData(): List<NavigationItemSortData> {
        val list = mutableListOf<NavigationItemSortData>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Only VISIBLE children count, so the INVISIBLE placeholder and any hidden items are
            // excluded. Untagged children are skipped.
            if (child.visibility != View.VISIBLE) continue

            val data = child.tag as? NavigationItemSortData ?: continue
            list.add(data)
        }

        return list
    }

    companion object {
        private const val TAG: String = "DragLinearLayout"
        /**
         * Maximum number of visible non-placeholder items the row accepts before refusing new
         * drops.
         */
        private const val MAX_STICK_COUNT = 5

        private fun handleDragEvent(
            dragLinearLayout: DragLinearLayout,
            view: View,
            event: DragEvent
        ): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Returning true registers this layout for the rest of the drag's events. The
                    // flags are reset here because ACTION_DRAG_ENDED does not clear dropHandled.
                    Log.i(TAG, "ACTION_DRAG_STARTED, event.localState: ${event.localState}")
                    dragLinearLayout.limitReached = false
                    dragLinearLayout.dropHandled = false
                    // The local state contains the dragged NavigationItemSortData
                    dragLinearLayout.draggedItem = event.localState as? NavigationItemSortData

                    // Reset any previous animation/offsets
                    dragLinearLayout.animateChildrenToOrigin()

                    return true
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    Log.i(TAG, "entered, ")

                    // Do not add more when there is no empty position to hold
                    val realChild = ArrayList<View>()
                    for (i in 0 until dragLinearLayout.childCount) {
                        val child = dragLinearLayout.getChildAt(i)
                        if (child != dragLinearLayout.placeholder && child.visibility == View.VISIBLE) {
                            realChild.add(child)
                        }
                    }
                    Log.i(TAG, "entered, childCount: ${dragLinearLayout.childCount}, realChild: ${realChild.size}")
                    // At MAX_STICK_COUNT real children, limitReached blocks placeholder placement
                    // and makes ACTION_DROP refuse the item. It still returns true so the later
                    // events keep arriving.
                    if (realChild.size >= MAX_STICK_COUNT) {
                        Toast.makeText(
                            dragLinearLayout.context,
                            dragLinearLayout.context.getString(R.string.navigation_bar_more_cannot_place_901219),
                            Toast.LENGTH_SHORT
                        ).show()
                        dragLinearLayout.limitReached = true
                        return true
                    }

                    return true
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    Log.i(TAG, "ACTION_DRAG_EXITED - Remove placeholder")
                    // Remove placeholder from the LinearLayout
                    dragLinearLayout.placeholder?.let {
                        // The placeholder is taken out of the row while the drag is outside, so
                        // the real children close the gap.
                        dragLinearLayout.removeView(it)
                        dragLinearLayout.placeholder = null
                    }

                    // Animate children back to their original positions
                    dragLinearLayout.animateChildrenToOrigin()

                    return true
                }

                DragEvent.ACTION_DRAG_LOCATION -> {
                    // After the limit is hit or a drop is handled, location updates no longer move
                    // the placeholder.
                    if (dragLinearLayout.limitReached || dragLinearLayout.dropHandled) return true
                    // Check if the drag point is still within the bounds of the LinearLayout
                    if (event.x < 0 || event.x > dragLinearLayout.width ||
                        event.y < 0 || event.y > dragLinearLayout.height
                    ) {
                        // Drag has left our LinearLayout - treat like exit
                        dragLinearLayout.placeholder?.let {
                            dragLinearLayout.removeView(it)
                            dragLinearLayout.placeholder = null
                        }
                        dragLinearLayout.animateChildrenToOrigin()
                        return true
                    }

                    // Determine where to insert the placeholder based on drop location
                    // Gather real (non-placeholder, visible) children
                    val realChild = mutableListOf<View>()
                    for (i in 0 until dragLinearLayout.childCount) {
                        val child = dragLinearLayout.getChildAt(i)
                        if (child == dragLinearLayout.placeholder) continue
                        if (child.visibility != View.VISIBLE) continue
                        realChild.add(child)
                    }

                    // Helper to decide insertIndex based on event.x vs a child's centre
                    val insertIndex = if (realChild.isEmpty()) {
                        0
                    } else {
                        val firstChild = realChild.first()
                        val lastChild = realChild.last()

                        val firstChildCentreX = firstChild.left + (firstChild.right - firstChild.left) / 2
                        val lastChildCentreX = lastChild.left + (lastChild.right - lastChild.left) / 2

                        // Example: real centres at 100, 300 and 500. x = 80 gives 0, x = 350 gives
                        // 2 and x = 600 gives realChild.size = 3.
                        when {
                            // Drop very far to the left – before the first child's centre
                            event.x <= firstChildCentreX -> 0

                            // Drop very far to the right – after the last child's centre
                            event.x > lastChildCentreX -> realChild.size

                            // Otherwise find the first pair of siblings whose centres straddle the drop point
                            else -> {
                                var idx = -1
                                for (i in 1 until realChild.size) {
                                    val prev = realChild[i - 1]
                                    val next = realChild[i]
                                    val prevCentreX = prev.left + (prev.right - prev.left) / 2
                                    val nextCentreX = next.left + (next.right - next.left) / 2
                                    if (event.x > prevCentreX && event.x <= nextCentreX) {
                                        idx = i
                                        break
                                    }
                                }
                                if (idx == -1) realChild.size else idx
                            }
                        }
                    }

                    // insertionIndex counts only real children, so it can reach realChild.size;
                    // the placeholder is re-added only when its current child index differs, so
                    // onItemPosition fires only when that index changes.
                    val insertionIndex = insertIndex

                    // Remove existing placeholder (if any) and insert a new one at the correct index
                    if (dragLinearLayout.placeholder == null || dragLinearLayout.indexOfChild(dragLinearLayout.placeholder) != insertionIndex) {
                        if (dragLinearLayout.placeholder != null) {
                            dragLinearLayout.removeView(dragLinearLayout.placeholder)
                            dragLinearLayout.placeholder = null
                        }

                        dragLinearLayout.draggedItem?.let { dragged ->
                            // Create a new IconLabelView match the size each time
                            dragLinearLayout.placeholder = IconLabelView(dragLinearLayout.context).apply {
                                // LayoutParams match the default child view params of the parent
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                // Tag it with the dragged item
                                tag = dragged
                                // INVISIBLE rather than GONE, so the placeholder still takes a
                                // slot in onMeasure and onLayout but is not drawn, and getData
                                // skips it.
                                visibility = View.INVISIBLE
                                clipToPadding = false
                            }

                            // Clamped because addView rejects an index past childCount;
                            // onItemPosition below still gets the unclamped value.
                            val positionToAdd =
                                if (insertionIndex >= dragLinearLayout.childCount) {
                                    dragLinearLayout.childCount
                                } else {
                                    insertionIndex
                                }
                            dragLinearLayout.addView(dragLinearLayout.placeholder, positionToAdd)
                        }
                        dragLinearLayout.onItemPosition?.invoke(insertionIndex)
                    }
                    return true
                }

                DragEvent.ACTION_DROP -> {
                    // Returning false tells the system this drop was not accepted.
                    if (dragLinearLayout.limitReached) return false
                    // Set before the bounds check, so any later ACTION_DRAG_LOCATION events are
                    // ignored even when the drop lands outside.
                    dragLinearLayout.dropHandled = true
                    // Insert a copy of the dragged item at the placeholder position
                    if (event.x < 0 || event.x > dragLinearLayout.width ||
                        event.y < 0 || event.y > dragLinearLayout.height
                    ) {
                        // Dropped outside our LinearLayout - ignore
                        return true
                    }
                    val item = dragLinearLayout.draggedItem ?: return true

                    // Position where placeholder was, or append at end
                    val index = dragLinearLayout.placeholder?.let { dragLinearLayout.indexOfChild(it) }
                        ?: dragLinearLayout.childCount
                    // The placeholder exists but is no longer a child of this layout, so there is
                    // no slot to fill.
                    if (index == -1) return true

                    // Remove the placeholder
                    dragLinearLayout.placeholder?.let {
                        dragLinearLayout.removeView(it)
                        dragLinearLayout.placeholder = null
                    }

                    // Create a copy of the original view
                    if (dragLinearLayout.draggedItem == null) return true

                    val newChild = IconLabelView(dragLinearLayout.context).apply {
                        // sortOrder is passed as a string resource id and groupId as a drawable
                        // resource id. A missing drawable leaves the icon unset.
                        setText(context.getString(item.sortOrder))
                        AppCompatResources.getDrawable(context, item.groupId)?.let { icon ->
                            setIcon(icon)
                        }
                        setShakeEnabled(true)
                        tag = item
                        clipToPadding = false
                        // Enable the item to be draggable
                        dragLinearLayout.setupItemViewDraggable(this)
                    }

                    // Replace placeholder with the copied view
                    dragLinearLayout.addView(newChild, index)
                    if (dragLinearLayout.dragEnabled) {
                        // The listener is set again after each drop.
                        dragLinearLayout.installDragListener()
                    } else {
                        dragLinearLayout.setOnDragListener(null)
                    }

                    // Animate all children back to their original positions
                    dragLinearLayout.animateChildrenToOrigin()

                    // Notify external listeners of the drop
                    dragLinearLayout.onItemDropped?.invoke(item, index)
                    return true
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // Reset the drag state and log the remaining children
                    dragLinearLayout.draggedItem = null
                    dragLinearLayout.placeholder = null
                    dragLinearLayout.limitReached = false

                    val realChild = mutableListOf<View>()
                    for (i in 0 until dragLinearLayout.childCount) {
                        val child = dragLinearLayout.getChildAt(i)
                        if (child == dragLinearLayout.placeholder) continue
                        if (child.visibility != View.VISIBLE) continue
                        realChild.add(child)
                    }
                    Log.i(TAG, "childCount: ${dragLinearLayout.childCount}, realChild: ${realChild.size}")
                    return true
                }

                else -> return false
            }
        }

        private fun startItemDrag(dragLinearLayout: DragLinearLayout, view: View): Boolean {
            val parent = view.parent as? DragLinearLayout ?: return false

            // The tag of the view holds the linked NavigationItemSortData instance
            val data = view.tag as? NavigationItemSortData ?: return false
            // With two or fewer children, dragging is refused. Returning false leaves the long
            // click unconsumed.
            if (parent.childCount <= 2) {
                Toast.makeText(dragLinearLayout.context, dragLinearLayout.context.getString(R.string.navigation_bar_more_cannot_drag_901219), Toast.LENGTH_SHORT).show()
                return false
            }

            // Build the drag shadow
            val dragShadow = DragShadowBuilder(view)
            // Start the system drag, passing the NavigationItemSortData as local state
            view.startDragAndDrop(null, dragShadow, data, 0)
            // The dragged view leaves the layout as soon as the drag starts; a drop here builds a
            // new view from the tag data instead of re-adding this one.
            dragLinearLayout.removeView(view)
            return true
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun installDragListener() {
        setOnDragListener { v, event ->
            handleDragEvent(this, v, event)
        }
    }

    // Animate every child to the neutral position (translationX = 0)
    private fun animateChildrenToOrigin() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Runs on every child, including an invisible placeholder. The 200 ms linear animation
            // uses a hardware layer while it runs.
            child.animate()
                .withLayer()
                .setInterpolator(LinearInterpolator())
                .translationX(0f)
                .setDuration(200)
                .start()
        }
    }
}
