/*
 * Hosts a search field with back and clear buttons inside an AppBarLayout, reading its hint and
 * two background colours from styled attributes. As the app bar scrolls, onOffsetChanged moves the
 * bar down by the scrolled distance and blends its background from the expansion colour toward the
 * collapse colour. A text watcher shows the clear button only while the field holds text. Clearing
 * empties the field, and that edit hides the button through the same watcher.
 */
package us.zoom.prism.topbar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.whiteboard.AppBarAwareLayout
import us.zoom.whiteboard.AttrColorResolver
import us.zoom.whiteboard.SearchTopBarBinding

class ZMPrismSearchTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.ZMPrismSearchTopBarStyle,
    @StyleRes defStyleRes: Int = 0
) : AppBarAwareLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val btnClear: ZMPrismButton

    val edtSearch: ZMPrismEditText

    @ColorInt
    private val expansionBackgroundColor: Int

    @ColorInt
    private val collapseBackgroundColor: Int

    init {
        // Base minimum height. setPadding later recomputes it to include the top padding.
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.zm_prism_search_top_bar_min_height)
        val binding = SearchTopBarBinding.inflate(LayoutInflater.from(context), this)
        edtSearch = binding.prismEditText
        val btnBack = binding.prismBtnBack
        btnClear = binding.prismBtnClear
        // The TypedArray is read for the hint and both colours before being recycled below, so
        // every read must stay above the recycle call.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismSearchTopBar, defStyleAttr, defStyleRes)
        // A missing hint attribute leaves an empty hint rather than null.
        edtSearch.hint = ta.getText(R.styleable.ZMPrismSearchTopBar_android_hint) ?: ""
        expansionBackgroundColor = AttrColorResolver.resolveColorAttr(
            context,
            ta,
            R.styleable.ZMPrismSearchTopBar_prismExpansionBackgroundColor,
            R.color.background_bg_darker_neutral
        )
        collapseBackgroundColor = AttrColorResolver.resolveColorAttr(
            context,
            ta,
            R.styleable.ZMPrismSearchTopBar_prismCollapseBackgroundColor,
            R.color.zm_prism_top_bar_default_collapse_color
        )
        ta.recycle()
        btnBack.setOnClickListener(this::onBackClick)
        btnClear.setOnClickListener(this::onClearClick)
        edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including setText(null) from the clear button, so the
                // button's visibility always follows the current text.
                btnClear.visibility = if (edtSearch.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    var actionListener: ActionListener?
        get() = null
        set(value) {}

    /**
     * With EXIT_UNTIL_COLLAPSED the bar scrolls away only until it reaches its minimum height,
     * which is why that height is kept up to date.
     */
    override fun getScrollFlags(): Int =
        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        // The collapsed height grows by the top padding. For example, if the dimension resolves to
        // 100 px and top is 30, minimumHeight becomes 130, so the padded content still fits when
        // collapsed.
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.zm_prism_search_top_bar_min_height) + top
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when expanded and negative while scrolling up. Negating it and
        // applying it as translationY cancels the app bar's movement for this view.
        val offset = -verticalOffset.toFloat()
        translationY = offset
        // ratio runs from 0 (expanded) to 1 (fully collapsed). For example, a verticalOffset of
        // -50 with a totalScrollRange of 200 gives 0.25, so the colour is a quarter of the way to
        // the collapse colour.
        val ratio = offset / appBarLayout.totalScrollRange
        // When both colours are equal, the background is never touched by scrolling.
        if (expansionBackgroundColor != collapseBackgroundColor) {
            setBackgroundColor(ColorUtils.blendARGB(expansionBackgroundColor, collapseBackgroundColor, ratio))
        }
    }

    /**
     * Never null: an empty or null field yields "".
     */
    val text: String
        get() = edtSearch.text?.toString().orEmpty()

    private fun onBackClick(view: View) {
    }

    private fun onClearClick(view: View) {
        // Emptying the field triggers the watcher, which hides the clear button.
        edtSearch.setText(null)
    }

    interface ActionListener

}
