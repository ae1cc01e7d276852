/*
 * Inflates a navigation banner layout into this frame and binds its action button, close view,
 * subtitle and title. The setters then change the text, visibility, icon, click listeners and
 * state of those children. Construction either ends with a non-null binding and the inflated view
 * added, or throws before anything is added.
 */
package us.zoom.android.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.whiteboard.WhiteboardItemBinding

class ZmNavigationBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.belrozo.whiteboard.R.attr.ZMPrismFrameLayoutStyle,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Public and mutable; every setter below goes through it and silently does nothing while it is
     * null.
     */
    var binding: WhiteboardItemBinding? = null

    init {
        // Inflated with this view as parent so its layout params come from it, but attached only
        // at the end of init, after every required child was found.
        val v = LayoutInflater.from(this.context).inflate(
            com.belrozo.whiteboard.R.layout.navigation_banner_layout, this, false
        )
        // Bind the required child views; missingId holds the id of the view currently looked up
        var missingId = R.id.navigation_banner_action
        // The run block yields null at the first missing required view and leaves missingId on
        // that view's id, so the exception names it; the lookup order is action, close, subtitle,
        // title.
        val newBinding = run {
            val actionButton = ViewBindings.findChildViewById<ZMPrismButton>(v, missingId) ?: return@run null
            missingId = R.id.navigation_banner_close
            val closeView = ViewBindings.findChildViewById<ZMPrismImageView>(v, missingId) ?: return@run null
            missingId = R.id.navigation_banner_subtitle
            val subtitleView = ViewBindings.findChildViewById<ZMPrismTextView>(v, missingId) ?: return@run null
            // The text container is optional in the layout
            ViewBindings.findChildViewById<LinearLayout>(v, R.id.navigation_banner_text_container)
            missingId = R.id.navigation_banner_title
            val titleView = ViewBindings.findChildViewById<ZMPrismTextView>(v, missingId) ?: return@run null
            // The layout root must be a ConstraintLayout, or this cast throws.
            WhiteboardItemBinding(v as ConstraintLayout, actionButton, closeView, subtitleView, titleView)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(missingId)
        )
        binding = newBinding
        addView(v)
    }

    fun setTitle(title: String) {
        binding?.titleView?.text = title
    }

    fun setSubtitle(subtitle: String) {
        binding?.subtitleView?.text = subtitle
    }

    fun setActionText(actionText: String) {
        binding?.actionButton?.text = actionText
    }

    /**
     * Passing null removes the current action listener.
     */
    fun setActionClickListener(listener: View.OnClickListener?) {
        binding?.actionButton?.setOnClickListener(listener)
    }

    fun setCloseClickListener(listener: View.OnClickListener?) {
        binding?.iconView?.setOnClickListener(listener)
    }

    /**
     * Wraps the lambda in a listener, so this overload always installs one; use the nullable
     * overload to remove it.
     */
    fun setActionClickListener(listener: (View) -> Unit) {
        binding?.actionButton?.setOnClickListener { listener(it) }
    }

    fun setActionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button gives up its space in the layout.
        binding?.actionButton?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSubtitleVisible(visible: Boolean) {
        binding?.subtitleView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setActionWithDropDown(withDropdownIcon: Boolean) {
        if (withDropdownIcon) {
            binding?.actionButton?.setIconResource(com.belrozo.whiteboard.R.drawable.ic_navigation_banner_action_arrow)
        } else {
            // Passes 0 in place of the arrow drawable id when no dropdown icon is wanted.
            binding?.actionButton?.setIconResource(0)
        }
    }

    /**
     * @param status bit0:checked, bit1:pressed, bit2:disabled
     */
    fun setActionViewStatus(status: Int) {
        // Example: status 5 (binary 101) makes the button checkable and checked, disabled, and not
        // pressed; status 2 leaves it unchecked, enabled and pressed.
        binding?.actionButton?.setCheckable((status and 0x1) != 0)
        binding?.actionButton?.isChecked = (status and 0x1) != 0
        binding?.actionButton?.isEnabled = (status and 0x4) == 0
        binding?.actionButton?.isPressed = (status and 0x2) != 0
    }

}
