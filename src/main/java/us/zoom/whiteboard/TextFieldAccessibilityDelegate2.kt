/*
 * Sets the accessibility text of a prism text field's host view to the edit text's hint and the
 * suffix view's text, joined by a comma, skipping any part that is null or empty.
 */
package us.zoom.whiteboard

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import us.zoom.prism.text.textfield.ZMPrismTextField

class TextFieldAccessibilityDelegate2(private val textField: ZMPrismTextField) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        AccessibilityNodeInfoCompat.wrap(info).apply {
            val textList = arrayListOf<CharSequence>()
            val hint: CharSequence? = textField.editText.hint
            val suffix: CharSequence? = textField.suffixView?.text
            if (hint?.isNotEmpty() == true) {
                textList.add(hint)
            }
            if (suffix?.isNotEmpty() == true) {
                textList.add(suffix)
            }
            // With hint "Amount" and suffix "USD" the text is "Amount,USD"; if both are missing it
            // becomes an empty string, replacing whatever text super set.
            text = textList.joinToString(",")
        }
    }
}
