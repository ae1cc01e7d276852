/*
 * A top bar for an AppBarLayout: it inflates a fixed layout with a navigation button, a title row
 * and two view stubs, and fills only one stub (a fake search bar or a real one) when a search
 * state asks for it. The constructor reads styled attributes to set the title, both background
 * colors, the search state, the hint and the navigation action, in that order. Children marked as
 * element 1 or 2 go into the title row and its trailing Flow, and the rest stay in this layout. As
 * the app bar scrolls, onOffsetChanged moves the bar and the search bars, blends the background
 * between the expansion and collapse colors, and switches search bar accessibility. Scroll flags
 * depend on which search bar is visible, so every change of search state applies them again.
 */
package us.zoom.prism.topbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.layout.ZMPrismConstraintLayout.AccessibilityLayoutParams
import us.zoom.prism.searchbar.ZMPrismFakeSearchBar
import us.zoom.prism.searchbar.ZMPrismSearchBar
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.video_sdk.Logger
import us.zoom.whiteboard.AppBarAwareLayout
import us.zoom.whiteboard.AttrColorResolver
import us.zoom.whiteboard.TitleAccessibilityDelegate
import us.zoom.whiteboard.UniteDefaultUi

class ZMPrismDefaultTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismDefaultTopBarStyle,
    defStyleRes: Int = 0,
) : AppBarAwareLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Public so callers can reach the button directly, and its icon, visibility and content
     * description are set by updateNavigationButton.
     */
    val btnNavigation: ZMPrismButton
    private val titleBar: ZMPrismConstraintLayout
    private val title: ZMPrismTextView
    private val stubFakeSearchBar: ViewStub
    private val stubSearchBar: ViewStub
    /**
     * Flow places views by ID, which is why addView gives an ID to any child that lacks one before
     * registering it here.
     */
    private val trailingFlow: Flow

    /**
     * The navigation click handler treats this listener as a UniteDefaultUi.BackListener and
     * dismisses that listener's dialog.
     */
    var actionListener: TopBarActionListener? = null

    /**
     * Instance of [ZMPrismSearchBar] used by the [ZMPrismDefaultTopBar].
     */
    val searchBar: ZMPrismSearchBar
        get() {
            // The first read inflates stubSearchBar. inflateSearchBar throws rather than leave the
            // field null, so the !! below only runs on a non-null value.
            if (internalSearchBar == null) {
                inflateSearchBar()
            }
            return internalSearchBar!!
        }

    /**
     * Stays null until setSearching(true) or the searchBar getter inflates it, so all other uses
     * are null-safe.
     */
    private var internalSearchBar: ZMPrismSearchBar? = null

    private var fakeSearchBar: ZMPrismFakeSearchBar? = null

    /**
     * Shown when the bar is fully expanded (offset 0), and also set directly while the bar is
     * detached from an AppBarLayout.
     */
    @ColorInt
    private var expansionBackgroundColor = 0

    @ColorInt
    private var collapseBackgroundColor = 0

    /**
     * Stored so the click handler can ignore taps unless the action is back, and so
     * setNavigationAction can skip updates that change nothing.
     */
    private var navigationAction = NAVIGATION_ACTION_BACK

    /**
     * Kept so a search bar inflated after setSearchHint still gets the hint.
     */
    private var searchHint: CharSequence? = null

    init {
        // Base height only. setPadding recomputes it from the same dimension plus the top padding.
        minimumHeight =
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_default_top_bar_min_height)


        LayoutInflater.from(getContext())
            .inflate(
                R.layout.zm_prism_default_top_bar_layout,
                this
            )

        // Each lookup fails fast through missingView, which names the missing resource in the
        // exception.
        btnNavigation = ViewBindings.findChildViewById<ZMPrismButton>(this, R.id.navigation)
            ?: missingView(R.id.navigation)
        // The space is only checked to exist and is not kept.
        ViewBindings.findChildViewById<Space>(this, R.id.space) ?: missingView(R.id.space)
        stubFakeSearchBar = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubFakeSearchBar)
            ?: missingView(R.id.stubFakeSearchBar)
        stubSearchBar = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubSearchBar)
            ?: missingView(R.id.stubSearchBar)
        title = ViewBindings.findChildViewById<ZMPrismTextView>(this, R.id.title)
            ?: missingView(R.id.title)
        titleBar = ViewBindings.findChildViewById<ZMPrismConstraintLayout>(this, R.id.titleBar)
            ?: missingView(R.id.titleBar)
        trailingFlow = ViewBindings.findChildViewById<Flow>(this, R.id.trailingFlow)
            ?: missingView(R.id.trailingFlow)

        // Must be recycled (see below) after all attributes are read.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismDefaultTopBar,
            defStyleAttr,
            defStyleRes
        )

        setTitle(a.getText(R.styleable.ZMPrismDefaultTopBar_android_text))

        expansionBackgroundColor = AttrColorResolver.resolveColorAttr(
            context,
            a,
            R.styleable.ZMPrismDefaultTopBar_prismExpansionBackgroundColor,
            R.color.background_bg_darker_neutral
        )
        collapseBackgroundColor = AttrColorResolver.resolveColorAttr(
            context,
            a,
            R.styleable.ZMPrismDefaultTopBar_prismCollapseBackgroundColor,
            R.color.zm_prism_top_bar_default_collapse_color
        )

        // Defaults to hidden. In the hidden case no stub is inflated, so the null-safe calls on
        // both bars do nothing during construction.
        when (a.getInt(R.styleable.ZMPrismDefaultTopBar_prismTopSearchBarState, TOP_SEARCH_BAR_STATE_HIDDEN)) {
            TOP_SEARCH_BAR_STATE_HIDDEN -> {
                fakeSearchBar?.visibility = View.GONE
                internalSearchBar?.visibility = View.GONE
                val layoutParams = layoutParams
                if (layoutParams is AppBarLayout.LayoutParams) {
                    layoutParams.scrollFlags = getScrollFlags()
                    setLayoutParams(layoutParams)
                }
            }

            // Visible inflates the fake bar, search inflates the real one, and each case then
            // applies the scroll flags again.
            TOP_SEARCH_BAR_STATE_VISIBLE -> setSearching(false)
            TOP_SEARCH_BAR_STATE_SEARCH -> setSearching(true)
        }

        // Runs after the search bar may have been inflated with a null hint, and setSearchHint
        // pushes the hint into whichever bar exists.
        setSearchHint(a.getText(R.styleable.ZMPrismDefaultTopBar_prismSearchHint))

        navigationAction = a.getInt(
            R.styleable.ZMPrismDefaultTopBar_prismTopBarNavigationAction,
            NAVIGATION_ACTION_BACK
        )

        a.recycle()

        // Applies the icon and content description for the action read above.
        updateNavigationButton(navigationAction)

        // Clicks do nothing for the cancel and no-action values.
        btnNavigation.setOnClickListener { v ->
            if (navigationAction != NAVIGATION_ACTION_BACK) return@setOnClickListener
            actionListener?.let { listener ->
                val backListener = listener as UniteDefaultUi.BackListener
                Logger.log(
                    "UniteDefaultUI",
                    "click on back, custom action is null: ${null == null}",
                    *arrayOfNulls<Any>(0)
                )
                backListener.dialog.dismiss()
            }
        }

        // Starts with the expanded look, as if the scroll offset were 0.
        setBackgroundColor(expansionBackgroundColor)
        titleBar.setBackgroundColor(expansionBackgroundColor)
        title.setAccessibilityDelegate(TitleAccessibilityDelegate(this))
    }

    /**
     * Returning Nothing lets each lookup above use it after the elvis operator and still get a
     * non-null type.
     */
    private fun missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    private fun inflateFakeSearchBar() {
        // A ViewStub leaves its parent once inflated, so a null parent means it was already used.
        // If the field is still null in that case, the throw below fires.
        if (fakeSearchBar == null && stubFakeSearchBar.parent != null) {
            val inflated = stubFakeSearchBar.inflate()
            // A layout of another type leaves the field null, which ends in the
            // IllegalStateException.
            fakeSearchBar = inflated as? ZMPrismFakeSearchBar

            // The fake bar shows the hint as its own text, not as a hint.
            fakeSearchBar?.let { fakeSearchBar ->
                fakeSearchBar.text = searchHint

                fakeSearchBar.setOnClickListener { v ->
                    actionListener?.let { listener ->

                    }
                }
            }
        }

        fakeSearchBar
            ?: throw IllegalStateException("Unable to inflate fakeSearchBar from ViewStub.")
    }

    private fun inflateSearchBar() {
        // Same guard and failure rule as inflateFakeSearchBar, applied to the real search bar
        // stub.
        if (internalSearchBar == null && stubSearchBar.parent != null) {
            val inflated = stubSearchBar.inflate()
            internalSearchBar = inflated as? ZMPrismSearchBar

            // On the real search bar the hint goes to its edit text.
            internalSearchBar?.let { searchBar ->
                searchBar.editText?.hint = searchHint
            }
        }

        internalSearchBar
            ?: throw IllegalStateException("Unable to inflate searchBar from ViewStub.")
    }

    /**
     * Values other than the three constants leave the button unchanged.
     */
    private fun updateNavigationButton(navigationAction: Int) {
        when (navigationAction) {
            NAVIGATION_ACTION_BACK -> {
                btnNavigation.apply {
                    setIconResource(R.drawable.zm_prism_icon_arrow_left_small)
                    visibility = View.VISIBLE
                    contentDescription =
                        this@ZMPrismDefaultTopBar.context.getString(R.string.zm_prism_acc_back)
                }
            }

            NAVIGATION_ACTION_CANCEL -> {
                btnNavigation.apply {
                    setIconResource(R.drawable.zm_prism_icon_close_medium_fill)
                    visibility = View.VISIBLE
                    contentDescription = null
                    contentDescription =
                        this@ZMPrismDefaultTopBar.context.getString(R.string.zm_prism_acc_cancel)
                }
            }

            // Hides the button and clears its description, so accessibility services do not
            // announce it.
            NAVIGATION_ACTION_NO_ACTION -> {
                btnNavigation.apply {
                    visibility = View.GONE
                    contentDescription = null

                }
            }
        }
    }

    /**
     * The minimum grows with the top padding: for example, a 56 px dimension and 24 px top padding
     * give a minimumHeight of 80. It is computed from the resource each time, so repeated calls do
     * not add up.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        minimumHeight =
            context.resources.getDimensionPixelSize(R.dimen.zm_prism_default_top_bar_min_height) + top
    }

    /**
     * AppBarLayout offsets run from 0 down to minus the scroll range. The positive translation
     * cancels that offset so the bar stays in place, while the search bars shift by the raw offset
     * and slide up under it.
     */
    override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        translationY = -verticalOffset.toFloat()
        internalSearchBar?.translationY = verticalOffset.toFloat()
        fakeSearchBar?.translationY = verticalOffset.toFloat()

        // For example, a scroll range of 200 and an offset of -50 give translationY 50 and a
        // progress of 0.25, which blends the background a quarter of the way toward the collapse
        // color.
        val offsetProgress = translationY / appBar.totalScrollRange
        // When both colors are equal the blend would change nothing, so it is skipped.
        if (expansionBackgroundColor != collapseBackgroundColor) {
            val bgColor = ColorUtils.blendARGB(
                expansionBackgroundColor,
                collapseBackgroundColor,
                offsetProgress
            )
            setBackgroundColor(bgColor)
            titleBar.setBackgroundColor(bgColor)
        }

        // Search bars stay reachable by accessibility services only when fully expanded, because
        // otherwise they are scrolled out of view.
        if (verticalOffset == 0) {
            internalSearchBar?.refreshAccessibility()
            fakeSearchBar?.makeImportantForAccessibility()
        } else {
            internalSearchBar?.hideFromAccessibility()
            fakeSearchBar?.makeNotImportantForAccessibility()
        }
    }

    /**
     * Snap is added only while a search bar is visible. With neither bar inflated, or both hidden,
     * the bar only scrolls and exits until collapsed.
     */
    override fun getScrollFlags(): Int {
        val internalSearchBar = internalSearchBar
        val fakeSearchBar = fakeSearchBar

        return if (internalSearchBar?.isVisible == true || fakeSearchBar?.isVisible == true) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {

        // Views need IDs before trailingFlow can reference them.
        if (child.id == NO_ID) {
            child.id = View.generateViewId()
        }

        // Wrapped params take the ViewGroup.LayoutParams copy constructor, which leaves
        // topBarElement at 0, so such children fall to the else branch.
        val layoutParams = if (params is TopBarLayoutParams) {
            params
        } else {
            TopBarLayoutParams(params)
        }

        // Elements 1 and 2 are placed in the title bar row.
        when (layoutParams.topBarElement) {
            // Elements 1 and 2 are added to titleBar with the original params and registered with
            // trailingFlow. They never become direct children of this layout.
            1, 2 -> {
                titleBar.addView(child, params)
                trailingFlow.addView(child)
            }

            else -> {
                super.addView(child, index, params)
            }
        }

    }

    override fun removeView(view: View) {
        // The route is chosen from the child's own params, so views whose params are not
        // TopBarLayoutParams are removed from this layout itself.
        when ((view.layoutParams as? TopBarLayoutParams)?.topBarElement) {
            1, 2 -> {
                titleBar.removeView(view)
                trailingFlow.removeView(view)
            }

            else -> {
                super.removeView(view)
            }
        }
    }

    override fun removeViewInLayout(view: View) {
        // Mirrors removeView. The Flow entry is still dropped with removeView, since it only holds
        // ID references.
        when ((view.layoutParams as? TopBarLayoutParams)?.topBarElement) {
            1, 2 -> {
                titleBar.removeViewInLayout(view)
                trailingFlow.removeView(view)
            }

            else -> {
                super.removeViewInLayout(view)
            }
        }
    }

    /**
     * Sets the page title of default top bar.
     * @param title The title to be set.
     */
    fun setTitle(title: CharSequence?) {
        // A null title clears the text and the tooltip.
        this.title.text = title
        // An empty title cannot take focus, so accessibility navigation skips it.
        this.title.isFocusable = !title.isNullOrEmpty()
        this.title.tooltipText = title
    }

    /**
     * Sets the whether the searching mode is on or off.
     * @param isSearching whether the search mode is on or off.
     */
    fun setSearching(isSearching: Boolean) {

        // Only the bar for the requested state is inflated. The other may still be null, so the
        // visibility changes below are null-safe.
        if (isSearching) {
            inflateSearchBar()
        } else {
            inflateFakeSearchBar()
        }

        // When both bars exist, exactly one is shown. For example, setSearching(true) after
        // setSearching(false) hides the fake bar and shows the real one.
        fakeSearchBar?.isGone = isSearching
        internalSearchBar?.isVisible = isSearching

        // Scroll flags depend on search bar visibility, so they are applied again. This has no
        // effect until the bar has AppBarLayout params.
        val layoutParams = layoutParams
        if (layoutParams is AppBarLayout.LayoutParams) {
            layoutParams.scrollFlags = getScrollFlags()
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Sets the hint to the search bar.
     * @param hint The content to be displayed when nothing is inputted in search bar.
     */
    fun setSearchHint(hint: CharSequence?) {
        // Cached first so bars inflated later pick it up in their inflate methods.
        this.searchHint = hint
        fakeSearchBar?.text = hint
        internalSearchBar?.editText?.hint = hint
    }

    /**
     * Sets the navigation button action.
     */
    fun setNavigationAction(navigationAction: Int) {
        // The same action returns early without touching the button.
        if (this.navigationAction == navigationAction) {
            return
        }

        this.navigationAction = navigationAction
        updateNavigationButton(navigationAction)
    }

    /**
     * Sets the background color for the expansion state of the top bar.
     *
     * @param bgColor The color to be set as the background for the expansion state.
     */
    fun setExpansionBackgroundColor(@ColorInt bgColor: Int) {
        // While attached, the current offset is recovered as minus translationY, since
        // onOffsetChanged set translationY to minus the offset. For example, a translationY of 50
        // gives an offset of -50.
        expansionBackgroundColor = bgColor
        val appBarLayout = appBarLayout
        if (appBarLayout != null) {
            // Refresh background color.
            onOffsetChanged(appBarLayout, -translationY.toInt())
        } else {
            // Not attached to any view
            setBackgroundColor(expansionBackgroundColor)
            titleBar.setBackgroundColor(expansionBackgroundColor)
        }
    }

    /**
     * Sets the background color for the collapse state of the top bar.
     *
     * @param bgColor The color to be set as the background for the collapse state.
     */
    fun setCollapseBackgroundColor(@ColorInt bgColor: Int) {
        collapseBackgroundColor = bgColor
        // Refresh background color.
        val appBarLayout = appBarLayout
        // While detached, the new collapse color is stored but not shown until the next offset
        // change.
        if (appBarLayout != null) {
            onOffsetChanged(appBarLayout, -translationY.toInt())
        }
    }

    /**
     * Element 0 sends default-param children to this layout rather than the title row.
     */
    override fun generateDefaultLayoutParams(): AccessibilityLayoutParams {
        return TopBarLayoutParams(0)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): AccessibilityLayoutParams {
        return TopBarLayoutParams(context, attrs)
    }


    /**
     * Layout params that add a topBarElement value, which addView and the removal methods use to
     * route a child.
     */
    class TopBarLayoutParams : AccessibilityLayoutParams {
        /**
         * 0 keeps the child in this layout, and 1 or 2 moves it into the title row.
         */
        var topBarElement = 0

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            // Reads prismTopBarElement from the child's XML attributes, defaulting to 0.
            val a = c.obtainStyledAttributes(attrs, R.styleable.ZMPrismDefaultTopBar_Layout)
            topBarElement = a.getInt(
                R.styleable.ZMPrismDefaultTopBar_Layout_prismTopBarElement,
                0
            )
            a.recycle()
        }

        /**
         * This no-argument form defaults to element 1, unlike generateDefaultLayoutParams, which
         * uses 0.
         */
        constructor() : super() {
            topBarElement = 1
        }

        constructor(topBarElement: Int) : super() {
            this.topBarElement = topBarElement
        }

        /**
         * Copies only the base params, so topBarElement stays 0 even when the source is a
         * TopBarLayoutParams.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /**
     * A marker interface with no members. The navigation click handler casts an instance of it to
     * UniteDefaultUi.BackListener.
     */
    interface TopBarActionListener

    /**
     * These integers are compared against values read from the styled attributes in the
     * constructor, so they must match the attribute values used in layouts.
     */
    companion object {
        /**
         * Action associated with the navigation button.
         */
        const val NAVIGATION_ACTION_BACK = 1
        const val NAVIGATION_ACTION_CANCEL = 2

        /**
         * Indicator to hide the navigation button.
         */
        const val NAVIGATION_ACTION_NO_ACTION = 0

        /**
         * The visibility state for the searchBar.
         */
        const val TOP_SEARCH_BAR_STATE_HIDDEN = 0
        const val TOP_SEARCH_BAR_STATE_VISIBLE = 1
        const val TOP_SEARCH_BAR_STATE_SEARCH = 2
    }
}
