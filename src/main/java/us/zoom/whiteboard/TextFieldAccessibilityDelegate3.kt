package us.zoom.whiteboard

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.belrozo.whiteboard.R

import us.zoom.prism.text.textfield.ZMPrismTextField

/**
 * Accessibility delegate that combines label, error, text, and counter information
 * into a single accessibility announcement.
 * Sets [AccessibilityNodeInfoCompat.setMaxTextLength] to -1.
 */
internal class TextFieldAccessibilityDelegate3(
    private val textField: ZMPrismTextField
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val nodeInfo = AccessibilityNodeInfoCompat.wrap(info)

        // Collect all text components
        val labelText = textField.labelView?.text
        val errorText = textField.errorView?.text
        // Read after super so it holds the field's own text, before that text is replaced below.
        val editText = nodeInfo.text
        val counterText = textField.counterView?.text

        // Check if password transformation is applied
        val isPasswordTransformation = (textField.editText.transformationMethod is PasswordTransformationMethod)

        // Build combined description
        val componentsList = mutableListOf<CharSequence>()

        // Add components in order, filtering out null/empty values
        if (!labelText.isNullOrEmpty()) {
            componentsList.add(labelText)
        }
        if (!errorText.isNullOrEmpty()) {
            componentsList.add(errorText)
        }
        // The entered text is left out for password fields.
        if (!editText.isNullOrEmpty() && !isPasswordTransformation) {
            componentsList.add(editText)
        }
        if (!counterText.isNullOrEmpty()) {
            // Add character limit announcement
            val context = (textField as View).context
            // The spoken figures come from the current length and maxLength; the counter view only
            // decides whether they are added.
            val characterLimitText = context.getString(
                R.string.zm_prism_acc_text_field_character_limit,
                textField.editText.length(),
                textField.maxLength
            )
            componentsList.add(characterLimitText)
        }

        // Combine all components; password fields use the content description instead of the text
        if (isPasswordTransformation) {
            // Parts are joined with a bare comma; if every part is empty the result is an empty
            // string.
            nodeInfo.contentDescription = componentsList.joinToString(",")
        } else {
            nodeInfo.text = componentsList.joinToString(",")
        }

        // -1 reports no length limit on the node; the limit is already spoken through the counter
        // part.
        nodeInfo.setMaxTextLength(-1)
    }
}
