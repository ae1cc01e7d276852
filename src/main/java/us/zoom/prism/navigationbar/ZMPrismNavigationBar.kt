/*
 * A tab bar that turns NavigationNodeView children or NavigationItem objects into BadgedTabView
 * tabs, holds them in an inner linear container and tracks a single selected index. Orientation
 * and chainStyle decide the layout: tabs either share the bar by weight or wrap their content with
 * margins. A horizontal wrapping bar places the container inside a HorizontalScrollView, with
 * gradient fades drawn on the overlay at each edge. A click updates the checked views,
 * selectedIndex and a separate indicator view behind the icon, then scrolls and notifies the
 * listener. Layout and check changes feed back through syncSelectedIndex, which reads the checked
 * state from the views.
 */
package us.zoom.prism.navigationbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.belrozo.whiteboard.R
import java.lang.ref.WeakReference
import us.zoom.prism.badge.TextBadgeDrawable
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.whiteboard.BadgeDrawable
import us.zoom.whiteboard.BadgeStyle
import us.zoom.whiteboard.BadgedTabView
import us.zoom.whiteboard.EdgeToEdgeHelper
import us.zoom.whiteboard.NavigationBarAccessibilityDelegate
import us.zoom.whiteboard.NavigationItemAccessibilityDelegate
import us.zoom.whiteboard.NavigationNodeView

public open class ZMPrismNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismNavigationBarStyle,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds one tab view per entry of items, in the same order. The code reaches a tab's view with
     * getChildAt(index) using the index from items, so both lists must always be changed at the
     * same position.
     */
    private val container = ZMPrismLinearLayout(context).apply {
        gravity = Gravity.CENTER
    }

    /**
     * Non-null only while chainStyle is 1 and the bar is horizontal. While it exists,
     * computeIndicatorOffset measures positions against it rather than against the bar.
     */
    private var scrollView: HorizontalScrollView? = null

    /**
     * The fades are created by setupScrollFades and exist only in the scrolling layout; the
     * non-scrolling branch of rebuildLayout removes them from the overlay and nulls them.
     */
    private var startFade: GradientDrawable? = null
    private var endFade: GradientDrawable? = null

    /**
     * Opaque end of both fade gradients. It is resolved once, when the bar is constructed.
     */
    private val fadeColor = ResourcesCompat.getColor(context.resources, R.color.background_bg_darker_neutral, null)

    private val items = ArrayList<NavigationItem>()

    /**
     * A read-only view of the same list, so it reflects later additions and setItems calls.
     */
    public val navigationItems: List<NavigationItem> = items

    /**
     * -1 means nothing is selected. It changes on clicks, in syncSelectedIndex and in setItems,
     * and it shifts when addItem inserts at or before it.
     */
    public var selectedIndex: Int = -1
        private set

    public val selectedTab: NavigationItem?
        get() = navigationItems.getOrNull(selectedIndex)

    private var currentOrientation: Int = LinearLayout.HORIZONTAL

    /**
     * The setter calls rebuildLayout first, then gives every tab fresh layout params. Weighted
     * params put the zero size on the main axis, so params built for the old orientation would be
     * wrong after the switch.
     */
    public var orientation: Int
        get() = currentOrientation
        set(value) {
            if (currentOrientation == value) return
            currentOrientation = value
            container.orientation = value
            rebuildLayout()
            for (child in container.children) {
                child.layoutParams = createItemLayoutParams()
            }
            requestLayout()
        }

    /**
     * Called on every tab click, including a click on the tab that is already selected, after
     * selection, indicator and scroll have been handled.
     */
    public var onNavigationItemSelectListener: OnNavigationItemSelectListener? = null

    /**
     * Created lazily by ensureIndicator as a direct child of the bar. It is dropped whenever the
     * layout is rebuilt or the items are replaced.
     */
    private var indicator: View? = null

    private var currentChainStyle: Int = 0

    /**
     * 0: items share the bar evenly.
     * 1: items wrap their content; a horizontal bar gets a scroll view.
     * 2 is stored as 1.
     */
    public var chainStyle: Int
        get() = currentChainStyle
        set(value) {
            // Assigning 2 while the stored value is already 1 is a no-op, because 2 is stored as
            // 1.
            if (currentChainStyle == value || (value == 2 && currentChainStyle == 1)) return
            currentChainStyle = if (value == 2) {
                1
            } else {
                value
            }
            // rebuildLayout re-parents the container, and the container keeps its children. Only
            // their params then need regenerating for the new chain style.
            rebuildLayout()
            for (child in container.children) {
                child.layoutParams = createItemLayoutParams()
            }
        }

    /**
     * Parent badge style shared by all items.
     */
    public var badgeStyle: BadgeStyle = BadgeStyle.NONE
        set(style) {
            // Reaches only items whose weak reference still holds a view. New tabs get the style
            // in addItem.
            if (field != style) {
                field = style
                items.forEach { item ->
                    item.viewRef?.get()?.parentBadgeStyle = style
                }
            }
        }

    /**
     * Applied to the tabs that exist now; addItem applies the current value to each tab added
     * later.
     */
    public var badgeColorStyle: BadgeDrawable.BadgeColors = BadgeDrawable.BadgeColors.DefaultBadgeColors.DEFAULT
        set(style) {
            if (field == style) return

            field = style

            val count = container.childCount
            for (i in 0 until count) {
                val child = container.getChildAt(i)
                if (child is BadgedTabView) {
                    child.setBadgeColorStyle(style)
                }
            }
        }

    /**
     * The config runs on every existing tab button when assigned and again in addItem for each new
     * tab. Assigning null leaves the existing buttons as they are.
     */
    public var itemButtonConfig: ((ZMPrismButton) -> Unit)? = null
        set(config) {
            field = config
            val count = container.childCount
            for (i in 0 until count) {
                val child = container.getChildAt(i)
                if (child is BadgedTabView) {
                    config?.invoke(child.button)
                }
            }
        }

    /**
     * Returns the actual container that holds navigation items.
     */
    public val realContainer: ZMPrismLinearLayout
        get() = container

    /**
     * Orientation and chain style are written to their backing fields, so the setters' rebuild
     * logic doesn't run during construction. rebuildLayout runs once below instead. A layout
     * listener on the container then calls syncSelectedIndex after every layout pass, so the
     * indicator is placed once sizes are known.
     */
    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismNavigationBar,
            defStyleAttr,
            defStyleRes
        )
        currentOrientation = ta.getInt(
            R.styleable.ZMPrismNavigationBar_android_orientation,
            LinearLayout.HORIZONTAL
        )
        currentChainStyle = ta.getInt(
            R.styleable.ZMPrismNavigationBar_prismNavigationChainStyle,
            0
        )
        // When this attribute is true, an edge-to-edge helper pads the bar for the bottom inset,
        // with its condition set to always apply.
        if (ta.getBoolean(R.styleable.ZMPrismNavigationBar_prismFitsBottomInsets, false)) {
            EdgeToEdgeHelper()
                .apply {
                    bottomInsetCondition = EdgeToEdgeHelper.alwaysTrue
                }
                .applyEdgeToEdgePadding(
                    targetView = this,
                    applyInsets = true,
                )
        }
        // All attributes are read before the typed array is recycled.
        ta.recycle()

        // shared container
        container.orientation = orientation
        rebuildLayout()

        // accessibility
        container.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        container.accessibilityDelegate = NavigationBarAccessibilityDelegate(this)

        // keep the indicator aligned with the checked item after layout
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            syncSelectedIndex()
        }
    }

    /**
     * With chainStyle 0, the main-axis size is 0 with weight 1, so N tabs split the bar evenly:
     * four tabs on a 400px bar get 100px each. Any other chain style gives wrap-content with gapPx
     * on both sides, so neighbouring tabs sit 2*gapPx apart. The cross axis always matches the
     * parent.
     */
    private fun createItemLayoutParams(): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
        )

        if (chainStyle == 0) {
            if (orientation == LinearLayout.HORIZONTAL) {
                params.width = 0
            } else {
                params.height = 0
            }
            params.weight = 1f
            return params
        }

        val gapPx = context.resources.getDimensionPixelSize(R.dimen.zm_prism_navigation_bar_item_packed_margin)
        if (orientation == LinearLayout.HORIZONTAL) {
            // Horizontal: wrap content width + margins between items
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT
            params.setMargins(gapPx, params.topMargin, gapPx, params.bottomMargin)
        } else {
            // Vertical: wrap content height + margins between items
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            params.setMargins(params.leftMargin, gapPx, params.rightMargin, gapPx)
        }
        return params
    }

    /**
     * Only [NavigationNodeView] is allowed to be added to [ZMPrismNavigationBar]
     */
    private fun addItemFromView(child: View, index: Int) {
        // Any other view type, including a plain child declared in XML, makes the bar throw.
        if (child !is NavigationNodeView) {
            throw IllegalArgumentException("Only ZMPrismNavigationNode can be added to ZMPrismNavigationBar.")
        }
        // Copies tag, title, icon (resolved from iconRes), and description from the node. bindView
        // at the end then pushes them into a new BadgedTabView that carries the item accessibility
        // delegate.
        val item = NavigationItem().apply {
            tag = child.tag
            title = child.text
            viewRef?.get()?.setText(child.text)

            icon = ContextCompat.getDrawable(context, child.iconRes)
            if (iconHidden) {
                viewRef?.get()?.setIcon(null)
            } else {
                viewRef?.get()?.setIcon(icon)
            }
            this.contentDescription = child.contentDescription
            viewRef?.get()?.contentDescription = child.contentDescription
            bindView(BadgedTabView(context).apply trim@ {
                accessibilityDelegate = NavigationItemAccessibilityDelegate(this@ZMPrismNavigationBar, this@trim)
            })
        }
        addItem(item, index)
    }

    /**
     * Every addView overload routes here. Sizes or layout params passed in are ignored, because
     * addItem supplies createItemLayoutParams; index -1 appends.
     */
    final override fun addView(child: View) {
        addItemFromView(child, -1)
    }

    final override fun addView(child: View, index: Int) {
        addItemFromView(child, index)
    }

    final override fun addView(child: View, width: Int, height: Int) {
        addItemFromView(child, -1)
    }

    final override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        addItemFromView(child, -1)
    }

    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        addItemFromView(child, index)
    }

    /**
     * Builds one of two view trees. In horizontal packed mode it is bar → scroll view of bar
     * height → container of wrap width. Otherwise it is bar → container, sized to the bar height
     * when horizontal or to the vertical width when vertical. Both branches drop the indicator,
     * and moveIndicatorTo recreates it on demand.
     */
    private fun rebuildLayout() {
        if (chainStyle == 1 && orientation == LinearLayout.HORIZONTAL) {
            // Reuses an existing scroll view, so its listeners are kept when the layout is rebuilt
            // in the same mode.
            val scrollView = scrollView ?: HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                isFillViewport = true
                overScrollMode = OVER_SCROLL_NEVER
                this@ZMPrismNavigationBar.scrollView = this
            }

            scrollView.apply {
                // Detaches the container from the scroll view and clears the bar's own children
                // before re-adding, because a view can only have one parent.
                removeAllViews()

                this@ZMPrismNavigationBar.removeAllViews()
                // Uses super.addView to bypass this class's addView overrides, which would reject
                // anything that isn't a NavigationNodeView.
                super.addView(
                    this,
                    0,
                    ZMPrismFrameLayout.LayoutParams(
                        MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.zm_prism_navigation_bar_height),
                    )
                )
                // isFillViewport set above stretches this wrap-width container to the viewport
                // when the tabs are narrower than it.
                this.addView(
                    container,
                    ZMPrismFrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
                )

                setupScrollFades()
            }

            indicator?.let { oldIndicator ->
                super.removeView(oldIndicator)
                indicator = null
            }
        } else {
            // remove scrollview from bar
            scrollView?.removeAllViews()
            scrollView = null
            // The scroll view was emptied just before, so the container can be attached directly
            // to the bar.
            removeAllViews()
            super.addView(
                container,
                0,
                if (orientation == LinearLayout.HORIZONTAL) {
                    ZMPrismFrameLayout.LayoutParams(
                        MATCH_PARENT,
                        resources.getDimensionPixelSize(
                            R.dimen.zm_prism_navigation_bar_height
                        )
                    )
                } else {
                    ZMPrismFrameLayout.LayoutParams(
                        resources.getDimensionPixelSize(
                            R.dimen.zm_prism_navigation_bar_vertical_width,
                        ),
                        MATCH_PARENT,
                    )
                }
            )

            // remove fades from overlay
            startFade?.let(overlay::remove)
            // Fades live on the overlay, not among the children, so removeAllViews does not clear
            // them; they are removed explicitly here.
            endFade?.let(overlay::remove)
            startFade = null
            endFade = null

            indicator?.let { oldIndicator ->
                super.removeView(oldIndicator)
                indicator = null
            }
        }
    }

    /**
     * Each edge gets a gradient from fadeColor to transparent. During scrolling, the fade alphas
     * are refreshed and the indicator snaps to the selected tab. The indicator is a child of the
     * bar and does not scroll with the tabs, so any running animation toward stale coordinates is
     * cancelled first.
     */
    private fun setupScrollFades() {
        val view = scrollView ?: return
        startFade = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(fadeColor, 0x00000000))
        endFade = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(fadeColor, 0x00000000))

        updateFadeBounds()

        // The overlay draws above all children, so the fades cover the edges of the tabs.
        overlay.add(startFade!!)
        overlay.add(endFade!!)

        updateFadeAlpha()

        // scroll updates alpha
        view.setOnScrollChangeListener { _, _, _, _, _ ->
            updateFadeAlpha()
            indicator?.animate()?.cancel()
            moveIndicatorTo(selectedIndex)
        }

        // view layout changes update bounds + alpha
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateFadeBounds()
            updateFadeAlpha()
        }
    }

    private fun updateFadeBounds() {
        val startFade = startFade ?: return
        val endFade = endFade ?: return
        // Skips until the bar has been measured; the scroll view's layout listener calls this
        // again afterwards.
        if (width == 0 || height == 0) return

        val fullWidth = width
        val fullHeight = height

        // For example, a 500px-wide bar gets 60px fades at each edge.
        val fadeWidth = (fullWidth * 0.12).toInt()   // 12% fade width

        // left fade
        startFade.setBounds(0, 0, fadeWidth, fullHeight)

        // right fade
        endFade.setBounds(fullWidth - fadeWidth, 0, fullWidth, fullHeight)

        startFade.invalidateSelf()
        endFade.invalidateSelf()
    }

    /**
     * The start fade shows only when scrolled away from the left edge, and the end fade only while
     * more content lies to the right. With a 400px viewport and 700px of content, max is 300: at
     * scrollX 300 only the start fade shows. Content that fits gives max 0, so both fades are
     * hidden at scrollX 0.
     */
    private fun updateFadeAlpha() {
        val sv = scrollView ?: return
        val startFade = startFade ?: return
        val endFade = endFade ?: return

        val scrollX = sv.scrollX
        val fullWidth = sv.width
        val contentWidth = container.width

        val max = (contentWidth - fullWidth).coerceAtLeast(0)
        startFade.alpha = if (scrollX > 0) 255 else 0
        endFade.alpha = if (scrollX < max) 255 else 0
    }

    /**
     * Items whose weak view reference is still alive reuse that view in addItem. The selection is
     * reset to -1 and the listener is not called. The next container layout runs
     * syncSelectedIndex, which can restore a selection from a checked view.
     */
    public fun setItems(
        itemList: List<NavigationItem>,
    ) {
        // clear current items
        items.clear()
        container.removeAllViews()

        // reset selection and optional indicator state
        selectedIndex = -1
        indicator?.let { view ->
            view.animate().cancel()
            // The indicator is a direct child of the bar, so it is removed here, not from the
            // container.
            super.removeView(view)   // remove from ZMPrismNavigationBar, not from container
            indicator = null
        }

        // add items with their currently configured state
        itemList.forEach { item ->
            addItem(item)
        }
    }

    /**
     * Does nothing without a scroll view, that is outside horizontal packed mode, or for an
     * out-of-range index. post defers the scroll until work already queued on the UI thread has
     * run.
     */
    @JvmOverloads
    public fun scrollToItemDeferred(viewIndex: Int, smooth: Boolean = true) {
        val scrollView = scrollView ?: return
        if (viewIndex !in items.indices) return

        post {
            scrollToIndex(viewIndex, smooth, scrollView)
        }
    }

    /**
     * The index is checked again because items may have changed between the post and this call.
     */
    private fun scrollToIndex(
        viewIndex: Int,
        smooth: Boolean,
        scrollView: HorizontalScrollView,
    ) {
        if (viewIndex !in items.indices) return

        val child = container.getChildAt(viewIndex) ?: return

        // Center this item in the horizontal scroll viewport
        val childLeft = child.x
        // Centres the tab in the viewport. A tab at x 600 with width 100 has its centre at 650;
        // with a 400px viewport the target is 450. A negative target, near the start, is clamped
        // to 0.
        val childCenter = childLeft + (child.width / 2f)
        val target = (childCenter - scrollView.width / 2f).toInt()
            .coerceAtLeast(0)

        if (smooth) {
            scrollView.smoothScrollTo(target, 0)

            // The smooth scroll animates, so the fades are refreshed once more after 300 ms; the
            // scroll listener also updates them while moving.
            postDelayed({ updateFadeAlpha() },300)
        } else {
            scrollView.scrollTo(target, 0)
            updateFadeAlpha()
        }
    }

    /**
     * Index -1 appends. Any other index is used directly for the ArrayList and container insert,
     * so it must lie within 0..size. A live view in the item's weak reference is reused; otherwise
     * a new tab is created and bound.
     */
    @JvmOverloads
    public fun addItem(item: NavigationItem, index: Int = -1) {
        val checkedIndex = if (index == -1) {
            items.size
        } else {
            index
        }

        // If the item already has a view, reuse it. Otherwise create it (and then it can safely bind/read state).
        val view = item.viewRef?.get() ?: BadgedTabView(context).apply {
            accessibilityDelegate =
                NavigationItemAccessibilityDelegate(this@ZMPrismNavigationBar, this)
            item.bindView(this)
        }

        // bindView sets the icon unconditionally, so this enforces iconHidden on every add,
        // including for reused views.
        item.viewRef?.get()?.apply {
            setIcon(if (item.iconHidden) null else item.icon)
        }
        // The icon follows iconHidden every time an item is added.

        view.setBadgeColorStyle(badgeColorStyle)

        itemButtonConfig?.invoke(view.button)

        // Inserted at the same index as the container insert below, which keeps items and the
        // container's children aligned.
        items.add(checkedIndex, item)

        view.parentBadgeStyle = badgeStyle

        container.addView(view, checkedIndex, createItemLayoutParams())
        // A check change coming from the tab itself re-derives selectedIndex and the indicator
        // position.
        view.onCheckedChangeSyncBackground = {
            syncSelectedIndex()
        }

        view.setOnClickListener {
            // The position is looked up at click time rather than captured when the tab is added,
            // because later insertions shift indices. NavigationItem does not override equals, so
            // this matches by identity.
            val clickedIndex = items.indexOf(item)
            if (clickedIndex < 0 || clickedIndex >= items.size) {
                return@setOnClickListener
            }

            val oldSelectedIndex = selectedIndex
            if (oldSelectedIndex != clickedIndex) {
                items.getOrNull(oldSelectedIndex)?.viewRef?.get()?.setCheckedSilent(false)
            }
            selectedIndex = clickedIndex
            items[clickedIndex].viewRef?.get()?.setCheckedSilent(true)
            // The first selection (old -1) places the indicator without animation. Clicking the
            // tab that is already selected leaves the indicator alone, but still scrolls and
            // notifies the listener.
            if (oldSelectedIndex == -1 || oldSelectedIndex == clickedIndex) {
                if (oldSelectedIndex == -1) {
                    moveIndicatorTo(clickedIndex)
                }
            } else {

                // move indicator here
                val target = if (clickedIndex in items.indices) {
                    container.getChildAt(clickedIndex) as? BadgedTabView
                } else {
                    null
                }
                if (target != null) {
                    // A tab with no icon, or with its icon hidden, gets no indicator.
                    if (items[clickedIndex].icon == null || items[clickedIndex].iconHidden) {
                        // Hide indicator
                        indicator?.visibility = View.GONE
                    } else {
                        ensureIndicator()
                        val iv = indicator
                        val offset = if (iv != null) computeIndicatorOffset(target, clickedIndex) else null

                        if (iv != null && offset != null) {
                            // Animates over 300 ms only when the indicator is already visible;
                            // otherwise it jumps into place and appears.
                            if (iv.visibility == View.VISIBLE) {
                                // Animated move only when already visible
                                iv.animate().cancel()
                                iv.animate()
                                    .translationX(offset.first)
                                    .translationY(offset.second)
                                    .setDuration(300)
                                    .setInterpolator(FastOutSlowInInterpolator())
                                    .start()
                            } else {
                                // Not visible yet: position immediately, then show (no anim)
                                iv.translationX = offset.first
                                iv.translationY = offset.second
                                iv.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }
            // deferred scroll to item
            if (scrollView != null && orientation == LinearLayout.HORIZONTAL) {
                scrollToItemDeferred(clickedIndex)
            }
            onNavigationItemSelectListener?.onNavigationItemSelected(clickedIndex, items[clickedIndex])
        }

        // An insert at or before the selection shifts the selection: with selected 2, inserting at
        // 1 gives 3. Appending with -1 never shifts it.
        if (index != -1 && index <= selectedIndex) {
            selectedIndex++
        }
    }

    /**
     * The first tab whose view reports checked wins; items whose view reference is gone count as
     * unchecked. With no checked tab, the selection clears and the indicator hides. Otherwise the
     * indicator snaps to the tab without animation.
     */
    private fun syncSelectedIndex() {
        val foundIndex = items.indexOfFirst {
            val checked = it.viewRef?.get()?.isChecked ?: false
            checked
        }

        if (foundIndex == -1) {
            selectedIndex = -1
            indicator?.visibility = View.GONE
            return
        } else if (selectedIndex != foundIndex) {
            selectedIndex = foundIndex
        }

        // aligns indicator at its position without animation
        moveIndicatorTo(selectedIndex)
    }

    /**
     * Shows the indicator only for a tab that has a visible icon and a computable offset; in every
     * other case the indicator is hidden.
     */
    private fun moveIndicatorTo(viewIndex: Int) {
        if (viewIndex !in items.indices) return

        val target = container.getChildAt(viewIndex) as? BadgedTabView ?: return
        if (items[viewIndex].icon != null && !items[viewIndex].iconHidden) {
            ensureIndicator()
            val iv = indicator ?: return
            val offsets = computeIndicatorOffset(target, viewIndex)
            if (offsets != null) {
                iv.translationX = offsets.first
                iv.translationY = offsets.second
                iv.visibility = View.VISIBLE
            } else {
                iv.visibility = View.GONE
            }
        } else {
            indicator?.visibility = View.GONE
        }

    }

    /**
     * If the background drawable can't be loaded, no indicator is created and callers see null.
     * Index 0 places the indicator behind the container or scroll view, so it is drawn beneath the
     * tab content.
     */
    private fun ensureIndicator() {
        if (indicator != null) return

        val bg = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.zm_prism_navigation_item_icon_background,
            null,
        ) ?: return

        indicator = View(context).apply {
            background = bg
            visibility = View.GONE
        }

        super.addView(
            indicator,
            0,
            ZMPrismFrameLayout.LayoutParams(bg.intrinsicWidth, bg.intrinsicHeight)
        )
    }

    /**
     * The button's window position minus the reference view's position gives the offset. For
     * example, a button at window x 260 on a bar at 100, with button width 80 and a 56px
     * background, gives x = 160 + 12 = 172. y aligns the indicator's top with the button's
     * iconTop.
     */
    private fun computeIndicatorOffset(target: BadgedTabView, viewIndex: Int): Pair<Float, Float>? {
        if (viewIndex !in items.indices) return null
        if (items[viewIndex].icon == null) return null

        val indicator = indicator ?: return null
        val indicatorBackground = indicator.background ?: return null
        // The tab's first child must be a ZMPrismButton; otherwise there is no offset and the
        // indicator hides.
        val button = target.getChildAt(0) as? ZMPrismButton ?: return null

        // Centered over the button, relative to the scroll view or this bar
        val indLoc = IntArray(2)
        button.getLocationInWindow(indLoc)
        val barLoc = IntArray(2)
        (scrollView ?: this).getLocationInWindow(barLoc)
        val buttonLeft = indLoc[0] - barLoc[0]
        val buttonTop = indLoc[1] - barLoc[1]

        val x = buttonLeft + (button.width - indicatorBackground.intrinsicWidth) / 2f
        val y = buttonTop + button.iconTop

        return Pair(x, y.toFloat())
    }

    /**
     * Holds a tab's state independently of its view. The three fixed values are pushed into the
     * view by bindView, and the view is reached only through a weak reference.
     */
    public class NavigationItem {
        public val badgeStyle: BadgeStyle = BadgeStyle.FOLLOW_PARENT

        public val maxBadgeCount: Int = 99

        public val textBadgeColorStyle: TextBadgeDrawable.ColorStyle.NeutralColorStyle =
            TextBadgeDrawable.ColorStyle.NeutralColorStyle.DEFAULT

        public var tag: Any? = null

        public var title: CharSequence? = null

        /**
         * Drawable used by the bound view.
         */
        public var icon: Drawable? = null

        /**
         * Whether the icon is left off the bound view.
         */
        public var iconHidden: Boolean = false

        public var contentDescription: CharSequence? = null

        /**
         * Weak reference to the currently bound view.
         *
         * The item does not retain the view.
         * If [viewRef] is null, the item is not currently bound to any view.
         */
        internal var viewRef: WeakReference<BadgedTabView>? = null

        /**
         * Rebinding also resets the badge count to 0 and clears the custom badge description and
         * text badge, so any badge set on the view before is lost. viewRef then points to this
         * view.
         */
        internal fun bindView(view: BadgedTabView) {
            view.setText(title)
            view.setIcon(icon)
            view.badgeStyle = badgeStyle
            view.setBadgeCount(0)
            view.setMaxBadgeCount(maxBadgeCount)
            view.setCustomBadgeDesc(null)
            view.contentDescription = contentDescription
            view.setTextBadge(null)
            view.setTextBadgeColorStyle(textBadgeColorStyle)
            viewRef = WeakReference(view)
        }
    }

    // OnNavigationItemSelectListener interface
    public fun interface OnNavigationItemSelectListener {
        /**
         * index is the item's position in navigationItems at the moment of the click.
         */
        public fun onNavigationItemSelected(index: Int, item: NavigationItem)
    }
}
