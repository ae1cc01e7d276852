/*
 * An accessibility delegate that replaces the node's text with the text field's hint and prefix
 * text.
 */
package us.zoom.whiteboard

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import us.zoom.prism.text.textfield.ZMPrismTextField

public class TextFieldAccessibilityDelegate(private val textField: ZMPrismTextField) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val accessibilityNodeInfo = AccessibilityNodeInfoCompat.wrap(info)
        val contentDescriptions = mutableListOf<CharSequence?>()
        val textHint = (textField.editText as TextView).hint
        val prefixText = textField.prefixView?.text
        if (textHint != null && textHint.isNotEmpty()) {
            contentDescriptions.add(textHint)
        }
        if (prefixText != null && prefixText.isNotEmpty()) {
            contentDescriptions.add(prefixText)
        }
        // Joins the hint and then the prefix with a comma, leaving out null or empty parts. For
        // example, hint "Amount" and prefix "$" give "Amount,$". If both are missing, the text is
        // empty.
        accessibilityNodeInfo.text = contentDescriptions.joinToString(",")
    }
}
