/*
 * Builds a main-screen top bar from a fixed layout holding a title row, an icon Flow, an avatar
 * and a banner container. It also inflates a fake or real search bar and a custom title container
 * from ViewStubs, each only when first needed. XML attributes set the starting title, search hint
 * and search-bar mode during construction. Whether a search bar is visible decides the
 * AppBarLayout scroll flags, so showSearchBar and the searchBarHideOnScroll setter re-apply the
 * layout params after changing state. Children marked as title actions go into the title row and
 * its Flow, and app-bar offset changes move the search bars and toggle their accessibility.
 */
package us.zoom.prism.topbar

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.belrozo.whiteboard.R
import us.zoom.prism.avatar.ZMPrismAvatarView
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.searchbar.ZMPrismFakeSearchBar
import us.zoom.prism.searchbar.ZMPrismSearchBar
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.whiteboard.AppBarAwareLayout
import us.zoom.whiteboard.DismissibleLayout
import us.zoom.whiteboard.TitleAccessibilityDelegate
import us.zoom.whiteboard.WbTopBarBinding

class ZMPrismMainScreenTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismMainScreenTopBarStyle,
    defStyleRes: Int = 0
) : AppBarAwareLayout(context, attrs, defStyleAttr, defStyleRes) {
    // Checked in setPadding, which the super constructor may call before init runs
    private lateinit var titleBar: ZMPrismConstraintLayout
    private val titleTextView: ZMPrismTextView
    private val iconFlow: Flow
    private val bannerContainer: ZMPrismFrameLayout
    private val stubTitleContainer: ViewStub
    private val stubFakeSearchBar: ViewStub
    private val stubSearchBar: ViewStub
    val avatarView: ZMPrismAvatarView

    /**
     * These three stay null until their ViewStub is inflated, and each stub is inflated at most
     * once.
     */
    private var fakeSearchBar: ZMPrismFakeSearchBar? = null
    private var searchBar: ZMPrismSearchBar? = null
    private var titleContainer: ZMPrismFrameLayout? = null
    /**
     * Kept so that a search bar inflated after setSearchHint still receives the hint.
     */
    private var searchHint : CharSequence? = null

    var searchBarHideOnScroll : Boolean = true
        set(value) {
            // The new flags apply only when the current params are AppBarLayout.LayoutParams;
            // assigning layoutParams back requests a new layout so the change takes effect.
            field = value
            (layoutParams as? AppBarLayout.LayoutParams)?.let {
                it.scrollFlags = getScrollFlags()
                layoutParams = it
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_prism_main_screen_top_bar_layout, this)

        // Fails at construction with the resource name if the inflated layout lacks an expected
        // child, instead of failing later at first use.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The guidelines are looked up only to check that they exist; the results are discarded.
        requireChild<Guideline>(R.id.guidelineSearchEnd)
        requireChild<Guideline>(R.id.guidelineSearchStart)
        requireChild<Guideline>(R.id.guidelineTitleEnd)
        iconFlow = requireChild(R.id.iconFlow)
        avatarView = requireChild(R.id.prismAvatar)
        bannerContainer = requireChild(R.id.prismBannerContainer)
        stubFakeSearchBar = requireChild(R.id.stubFakeSearchBar)
        stubSearchBar = requireChild(R.id.stubSearchBar)
        stubTitleContainer = requireChild(R.id.stubTitleContainer)
        titleTextView = requireChild(R.id.title)
        titleBar = requireChild(R.id.titleBar)
        WbTopBarBinding(
            this,
            iconFlow,
            avatarView,
            bannerContainer,
            stubFakeSearchBar,
            stubSearchBar,
            stubTitleContainer,
            titleTextView,
            titleBar
        )

        avatarView.customContentDescription = null

        // Passing defStyleAttr and defStyleRes lets the theme style fill in any attribute the XML
        // leaves out.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismMainScreenTopBar, defStyleAttr, defStyleRes)
        setTitle(array.getText(R.styleable.ZMPrismMainScreenTopBar_android_text))
        // Both search bars are still null here, so the GONE branch only sets the scroll flags. For
        // example, prismTopSearchBarState 2 calls showSearchBar(true), which inflates the real
        // bar, while the default 0 leaves both stubs uninflated.
        when (array.getInt(R.styleable.ZMPrismMainScreenTopBar_prismTopSearchBarState, MODE_SEARCH_BAR_GONE)) {
            MODE_SEARCH_BAR_GONE -> {
                fakeSearchBar?.visibility = View.GONE
                searchBar?.visibility = View.GONE
                (layoutParams as? AppBarLayout.LayoutParams)?.let {
                    it.scrollFlags = getScrollFlags()
                    layoutParams = it
                }
            }
            MODE_SEARCH_BAR_HIDDEN -> showSearchBar(false)
            MODE_SEARCH_BAR_VISIBLE -> showSearchBar(true)
        }
        // Runs after the mode is applied, so the hint reaches whichever bar was just inflated.
        setSearchHint(array.getText(R.styleable.ZMPrismMainScreenTopBar_prismSearchHint))
        array.recycle()

        avatarView.setOnClickListener(::onAvatarClick)

        (background as? ColorDrawable)?.let {
            // Only a solid ColorDrawable background is copied to the title row; other drawables
            // are not.
            titleBar.setBackgroundColor(it.color)
        }

        titleBar.addOnLayoutChangeListener(::onTitleBarLayoutChange)

        titleTextView.accessibilityDelegate = TitleAccessibilityDelegate(this)
    }

    private fun onAvatarClick(v: View) {
        // Clicks on the avatar trigger no action here
    }

    private fun onTitleBarLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Keeps the minimum height equal to the title row plus top padding, e.g. 56 + 24 = 80 px.
        // With the exit-until-collapsed flag, the bar then stops collapsing once only the title
        // row is left.
        minimumHeight = titleBar.height + paddingTop
    }

    private fun onFakeSearchBarClick(v: View) {
        // Clicks on the fake search bar trigger no action here
    }

    fun setTitle(text: CharSequence?) {
        titleTextView.text = text
        // An empty or null title cannot take focus, and the tooltip always mirrors the text.
        titleTextView.isFocusable = !text.isNullOrEmpty()
        titleTextView.tooltipText = text
    }

    /**
     * Shows the real search bar when [realSearchBar] is true, otherwise the fake one,
     * and hides the other.
     */
    @JvmOverloads
    fun showSearchBar(realSearchBar: Boolean) {
        // Only the requested bar is inflated. The other one is hidden only if it already exists;
        // e.g. showSearchBar(false) followed by showSearchBar(true) leaves the fake bar GONE and
        // the real bar VISIBLE.
        if (realSearchBar) {
            inflateSearchBar()
        } else {
            inflateFakeSearchBar()
        }
        fakeSearchBar?.visibility = if (!realSearchBar) View.VISIBLE else View.GONE
        searchBar?.visibility = if (realSearchBar) View.VISIBLE else View.GONE
        (layoutParams as? AppBarLayout.LayoutParams)?.let {
            it.scrollFlags = getScrollFlags()
            layoutParams = it
        }
    }

    /**
     * Applies to whichever bars exist now, and the stored value covers bars inflated later.
     */
    fun setSearchHint(hint: CharSequence?) {
        searchHint = hint
        fakeSearchBar?.text = hint
        searchBar?.editText?.hint = hint
    }

    var actionListener: ActionListener?
        get() = null
        set(value) {}

    @Deprecated("Pls use setBanner(setBannerView)")
    fun setBanner(banner: View?) {
        // DismissibleLayout banners are handed to setBannerView so they get margins based on their
        // banner type.
        if (banner is DismissibleLayout) {
            setBannerView(banner)
            return
        }
        bannerContainer.removeAllViews()
        if (banner != null) {
            // The banner's existing params are converted to frame-layout params; with none, the
            // banner fills the width and wraps its height.
            bannerContainer.addView(
                banner,
                banner.layoutParams?.let(ZMPrismFrameLayout::LayoutParams)
                    ?: ZMPrismFrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            )
        }
    }

    /**
     * Replaces the content of the banner container with the given banner.
     *
     * @param banner The banner to show, or null to only clear the container
     */
    fun setBannerView(banner: DismissibleLayout?) {
        bannerContainer.removeAllViews()

        banner?.let {
            val params: FrameLayout.LayoutParams =
                banner.layoutParams?.let(ZMPrismFrameLayout::LayoutParams)
                    ?: ZMPrismFrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

            // Type 0 gets no horizontal margins and type 1 gets the inline default margin on both
            // sides. Any other value keeps whatever margins the converted params carry.
            when (it.bannerType) {
                0 -> {
                    params.leftMargin = 0
                    params.rightMargin = 0
                }
                1 -> {
                    val margin = context.resources.getDimensionPixelSize(
                        R.dimen.zm_prism_banner_inline_default_horizontal_margin
                    )
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
            }

            bannerContainer.addView(banner, params)
        }
    }

    /**
     * The custom layout is inflated against the container only so its layout params resolve; it is
     * attached by the View overload.
     */
    fun setCustomTitleView(@LayoutRes titleResId: Int) {
        if (titleContainer == null) {
            titleContainer = stubTitleContainer.inflate()
                .findViewById<ZMPrismFrameLayout>(R.id.titleContainer)
        }

        titleContainer?.let {
            setCustomTitleView(LayoutInflater.from(context).inflate(titleResId, it, false))
        }
    }

    /**
     * Passing null clears the container and brings back the default title text view.
     */
    fun setCustomTitleView(titleView: View?) {
        if (titleContainer == null) {
            titleContainer = stubTitleContainer.inflate()
                .findViewById<ZMPrismFrameLayout>(R.id.titleContainer)
        }
        titleContainer?.let {
            it.removeAllViews()
            if (titleView != null) {
                it.addView(titleView)
                titleTextView.visibility = View.GONE
            } else {
                titleTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the real bar when needed but changes neither its visibility nor the scroll flags.
     * It throws IllegalStateException when the stub cannot produce a ZMPrismSearchBar.
     */
    fun getSearchBar(): ZMPrismSearchBar {
        if (searchBar == null) {
            inflateSearchBar()
        }
        return searchBar!!
    }

    private fun inflateFakeSearchBar() {
        // After inflate, a ViewStub removes itself from its parent, so the parent check stops a
        // second inflation. If the inflated root is not a ZMPrismFakeSearchBar, the cast gives
        // null and checkNotNull throws.
        if (fakeSearchBar == null && stubFakeSearchBar.parent != null) {
            fakeSearchBar = stubFakeSearchBar.inflate() as? ZMPrismFakeSearchBar
            fakeSearchBar?.apply {
                text = searchHint
                setOnClickListener(::onFakeSearchBarClick)
            }
        }
        checkNotNull(fakeSearchBar) {
            "Unable to inflate fakeSearchBar from ViewStub."
        }
    }

    private fun inflateSearchBar() {
        if (searchBar == null && stubSearchBar.parent != null) {
            searchBar = stubSearchBar.inflate() as? ZMPrismSearchBar
            searchBar?.editText?.hint = searchHint
        }
        checkNotNull(searchBar) {
            "Unable to inflate searchBar from ViewStub."
        }
    }

    /**
     * Uses the larger of the measured title row and the dimension minimum. Before the first layout
     * the title row height is 0, so with a 56 px minimum and 24 px top padding the minimum height
     * becomes 80 px.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        if (::titleBar.isInitialized) {
            minimumHeight = maxOf(
                titleBar.height,
                context.resources.getDimensionPixelSize(R.dimen.zm_prism_main_screen_top_bar_min_height)
            ) + top
        }
    }

    /**
     * With an offset of -40, the bar is moved down 40 px and each search bar is moved back up 40
     * px. The title row therefore cancels the app bar's scroll, while the search bars scroll away
     * with it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        translationY = -verticalOffset.toFloat()
        searchBar?.translationY = verticalOffset.toFloat()
        fakeSearchBar?.translationY = verticalOffset.toFloat()
        // Search bars are exposed to accessibility only while the app bar is fully expanded.
        if (verticalOffset == 0) {
            searchBar?.refreshAccessibility()
            fakeSearchBar?.makeImportantForAccessibility()
        } else {
            searchBar?.hideFromAccessibility()
            fakeSearchBar?.makeNotImportantForAccessibility()
        }
    }

    override fun attachToAppBar(appBarLayout: AppBarLayout) {
        super.attachToAppBar(appBarLayout)
        // Replaces the app bar's state list animator with the bar's own elevation animator.
        appBarLayout.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.zm_prism_main_screen_top_bar_elevation
        )
    }

    /**
     * Example: with hiding enabled and the fake bar VISIBLE, the result is scroll |
     * exit-until-collapsed | snap. With no visible bar, or with hiding disabled, the bar does not
     * scroll.
     */
    override fun getScrollFlags(): Int {
        return when {
            searchBarHideOnScroll &&
                    (searchBar?.visibility == View.VISIBLE ||
                    fakeSearchBar?.visibility == View.VISIBLE) -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

            else -> AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Flow references children by id, so a child without one gets a generated id before it can
        // join iconFlow.
        if (child.id == View.NO_ID) {
            child.id = ConstraintLayout.generateViewId()
        }

        // The wrapped params are used only to read element; both branches pass the original params
        // on.
        val layoutParams = if (params is LayoutParams) {
            params
        } else {
            LayoutParams(params)
        }

        if (layoutParams.element == LayoutParams.ELEMENT_TITLE_ACTION) {
            titleBar.addView(child, params)
            iconFlow.addView(child)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Mirrors addView, so a title action is removed from both the title row and the Flow.
     */
    override fun removeView(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is LayoutParams && layoutParams.element == LayoutParams.ELEMENT_TITLE_ACTION) {
            titleBar.removeView(view)
            iconFlow.removeView(view)
        } else {
            super.removeView(view)
        }
    }

    /**
     * Same routing as removeView, for removals made during a layout pass.
     */
    override fun removeViewInLayout(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is LayoutParams && layoutParams.element == LayoutParams.ELEMENT_TITLE_ACTION) {
            titleBar.removeViewInLayout(view)
            iconFlow.removeView(view)
        } else {
            super.removeViewInLayout(view)
        }
    }

    /**
     * Returning this class's LayoutParams ensures every child, including ones inflated from XML,
     * carries an element value for addView to check.
     */
    override fun generateDefaultLayoutParams(): ZMPrismConstraintLayout.AccessibilityLayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ZMPrismConstraintLayout.AccessibilityLayoutParams {
        return LayoutParams(context, attrs)
    }

    interface ActionListener {

    }

    companion object {
        /**
         * These values match the prismTopSearchBarState attribute read in init.
         */
        internal const val MODE_SEARCH_BAR_GONE = 0
        internal const val MODE_SEARCH_BAR_HIDDEN = 1
        internal const val MODE_SEARCH_BAR_VISIBLE = 2
    }

    class LayoutParams : ZMPrismConstraintLayout.AccessibilityLayoutParams {
        /**
         * 0 means an ordinary child; ELEMENT_TITLE_ACTION routes the child into the title row.
         */
        var element: Int = 0

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val array = c.obtainStyledAttributes(
                attrs,
                R.styleable.ZMPrismMainScreenTopBar_Layout
            )
            element = array.getInt(
                R.styleable.ZMPrismMainScreenTopBar_Layout_prismTopBarElement,
                0
            )
            array.recycle()
        }

        constructor() : super()

        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            const val ELEMENT_TITLE_ACTION = 1
        }
    }
}
