/*
 * A search-bar-styled view whose text cannot be edited. It inflates a layout containing a text
 * view and a trailing button, then fills the text view from XML attributes. After construction,
 * callers can only change the text and whether the bar and its text are reported to accessibility
 * services.
 */
package us.zoom.prism.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.whiteboard.WbSearchBarBinding

class ZMPrismFakeSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismSearchBarStyle, defStyleRes: Int = 0
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val textView : ZMPrismTextView

    init {
        isFocusable = true
        accessibilityClickRole = context.getString(R.string.zm_prism_acc_role_button)
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // lookups below can find them by id.
        LayoutInflater.from(context).inflate(R.layout.zm_prism_fake_search_bar_layout, this)
        // Look up the required child views; the first missing one is reported
        var missingId = R.id.prismText
        val prismText: ZMPrismTextView? = ViewBindings.findChildViewById(this, missingId)
        var prismTrailingIcon: ZMPrismButton? = null
        if (prismText != null) {
            missingId = R.id.prismTrailingIcon
            prismTrailingIcon = ViewBindings.findChildViewById(this, missingId)
        }
        // missingId holds the id of the lookup that failed. If prismText is null it is still
        // prismText; if only the trailing icon is null it is prismTrailingIcon.
        if (prismText == null || prismTrailingIcon == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        WbSearchBarBinding(this, prismText, prismTrailingIcon)
        textView = prismText
        // The default style resource is 0, so values come from the XML attrs or from the theme
        // style named by defStyleAttr.
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ZMPrismFakeSearchBar, defStyleAttr, 0)

        // An absent attribute yields null, which leaves the text view empty.
        textView.text = a.getText(R.styleable.ZMPrismFakeSearchBar_android_text)
        val textAppearance =
            a.getResourceId(R.styleable.ZMPrismFakeSearchBar_android_textAppearance, 0)
        // A resource id of 0 means no appearance was given, so the layout's own appearance stays.
        if (textAppearance != 0) {
            textView.setTextAppearance(textAppearance)
        }
        // This runs after the text appearance, so this color replaces any text color the
        // appearance set.
        textView.setTextColor(
            ResourcesCompat.getColorStateList(
                context.resources,
                R.color.zm_prism_default_edit_hint_color,
                null
            )
        )

        // When the attribute is absent the bar is enabled.
        this.isEnabled = a.getBoolean(R.styleable.ZMPrismFakeSearchBar_android_enabled, true)

        a.getResourceId(R.styleable.ZMPrismFakeSearchBar_prismIcon, R.drawable.zm_prism_search_bar_search_icon)
        // Every attribute read must come before this call, since the typed array cannot be used
        // after recycling.
        a.recycle()
    }


    /**
     * Reads and writes go straight to the inner text view, so there is no separate copy to keep in
     * sync.
     */
    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    /**
     * The container and the inner text view are both set, so the text view is reported in either
     * case.
     */
    fun makeImportantForAccessibility() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        textView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    fun makeNotImportantForAccessibility() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        textView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }
}
