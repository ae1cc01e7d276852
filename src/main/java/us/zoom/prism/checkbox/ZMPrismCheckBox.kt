/*
 * A Material checkbox that hands text appearance and background changes to helper objects and,
 * below Android 11, folds the check state into the accessibility text. Later setTextAppearance
 * calls repeat the helper step after the framework's own. getButtonStateDescription is used only
 * by onInitializeAccessibilityNodeInfo.
 */
package us.zoom.prism.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.widget.TextViewCompat
import com.google.android.material.checkbox.MaterialCheckBox
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.TextViewHolder
import us.zoom.whiteboard.ViewBackgroundHolder
import us.zoom.whiteboard.applyTextAppearanceAttrs
import us.zoom.whiteboard.applyTextViewAppearance

open class ZMPrismCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismCheckBoxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    private val backgroundDelegate = ViewBackgroundHolder(this)

    private val textAppearanceDelegate = TextViewHolder(this)

    init {
        // Property initializers and init blocks run in declaration order, so both holders above
        // already exist when the styled text attributes are applied here.
        applyTextAppearanceAttrs(this, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun getButtonStateDescription(): String {
        // Any state other than checked or unchecked, such as indeterminate, falls to the last
        // branch.
        return when (checkedState) {
            STATE_CHECKED -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_checked)
            STATE_UNCHECKED -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_unchecked)
            else -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_indeterminate)
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        applyTextViewAppearance(textAppearanceDelegate.view, resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        // Goes through TextViewCompat instead of super, so the call does not depend on the API
        // level of the platform setter.
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundDelegate.applyBackgroundRes(resId)
    }

    /**
     * Below Android 11, the node is reported as not checkable and its text carries the check state.
     */
    final override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info != null && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // With checkable cleared, the state reaches the accessibility service only through the
            // text set below.
            info.isCheckable = false
            // assign button's state description to node info
            var textStr = getButtonStateDescription()

            // if text is not empty, tell TalkBack to read the (text + ", " + state description)
            if (!text.isNullOrEmpty()) {
                // For a label "Wi-Fi" in the checked state, the node text becomes the label, a
                // comma and a space, then the Material checked description.
                textStr = "$text, $textStr"
            }
            info.text = textStr
        }
    }

}
