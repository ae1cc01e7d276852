/*
 * A search input made of a back button, an edit text and a trailing button, which switches between
 * an idle mode and a search mode. Focusing the edit text calls enterSearchMode. That shows the
 * back button and turns the trailing button into a clear button, visible only while there is text.
 * The back button calls exitSearchMode, which clears the text and focus, restores the search icon
 * and its show-keyboard action, and hides the soft keyboard. The inSearchMode flag is shared by
 * these methods, the text watcher and refreshAccessibility, and it decides how each of them treats
 * the trailing button.
 */
package us.zoom.prism.searchbar

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import com.belrozo.whiteboard.R
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismConstraintLayout
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.whiteboard.KeyboardUtil
import us.zoom.whiteboard.SearchBarBinding
import us.zoom.whiteboard.findWindow

class ZMPrismSearchBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismSearchBarStyle, defStyleRes: Int = 0
) : ZMPrismConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    interface SearchModeStateListener

    /**
     * This is only changed by enterSearchMode and exitSearchMode, and both of them return early
     * when it already has the target value.
     */
    var inSearchMode: Boolean = false
        private set

    val editText: ZMPrismEditText
    private val backButton: ZMPrismButton
    private val trailingButton: ZMPrismButton

    /**
     * The icon comes from the prismIcon attribute, or the default search icon when that is absent.
     * exitSearchMode puts it back on the trailing button.
     */
    @DrawableRes
    private val trailingIconResId: Int

    /**
     * This is called on every focus change of the edit text, after the bar's own handling has run.
     */
    var searchFocusChangeListener: View.OnFocusChangeListener? = null

    init {
        isFocusableInTouchMode = true
        isFocusable = true
        LayoutInflater.from(context).inflate(R.layout.zm_prism_search_bar_layout, this)
        // Look up the required child views; the first missing one is reported
        var missingId = R.id.btnBack
        val btnBack: ZMPrismButton? = ViewBindings.findChildViewById(this, missingId)
        var btnTrailing: ZMPrismButton? = null
        var foundEditText: ZMPrismEditText? = null
        if (btnBack != null) {
            missingId = R.id.btnTrailing
            btnTrailing = ViewBindings.findChildViewById(this, missingId)
            if (btnTrailing != null) {
                missingId = R.id.editText
                foundEditText = ViewBindings.findChildViewById(this, missingId)
            }
        }
        // For example, if btnBack is found but btnTrailing is not, missingId is btnTrailing and
        // the edit text is never looked up.
        if (btnBack == null || btnTrailing == null || foundEditText == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        SearchBarBinding(this, btnBack, btnTrailing, foundEditText)
        editText = foundEditText
        backButton = btnBack
        trailingButton = btnTrailing
        val a = context.obtainStyledAttributes(attrs, R.styleable.ZMPrismSearchBar, defStyleAttr, 0)

        editText.setText(a.getText(R.styleable.ZMPrismSearchBar_android_text))
        editText.hint = a.getText(R.styleable.ZMPrismSearchBar_android_hint)
        val textAppearance =
            a.getResourceId(R.styleable.ZMPrismSearchBar_android_textAppearance, 0)
        if (textAppearance != 0) {
            editText.setTextAppearance(textAppearance)
        }

        // Each of these three is applied only when given in XML. Otherwise the edit text keeps the
        // value from the inflated layout.
        if (a.hasValue(R.styleable.ZMPrismSearchBar_android_singleLine)) {
            editText.setSingleLine(a.getBoolean(R.styleable.ZMPrismSearchBar_android_singleLine, false))
        }
        if (a.hasValue(R.styleable.ZMPrismSearchBar_android_inputType)) {
            editText.setInputType(
                    a.getInt(R.styleable.ZMPrismSearchBar_android_inputType, InputType.TYPE_CLASS_TEXT)
            )
        }
        if (a.hasValue(R.styleable.ZMPrismSearchBar_android_maxLines)) {
            editText.setMaxLines(a.getInt(R.styleable.ZMPrismSearchBar_android_maxLines, Int.MAX_VALUE))
        }
        this.isEnabled = a.getBoolean(R.styleable.ZMPrismSearchBar_android_enabled, true)

        trailingIconResId = a.getResourceId(R.styleable.ZMPrismSearchBar_prismIcon, R.drawable.zm_prism_search_bar_search_icon)
        a.recycle()

        backButton.setOnClickListener {
            exitSearchMode()
        }
        // inSearchMode starts false, so the trailing button is set up exactly as exitSearchMode
        // leaves it.
        trailingButton.setIconResource(trailingIconResId)
        trailingButton.setOnClickListener {
            editText.requestFocus()
            KeyboardUtil.showKeyboard(editText)
        }
        // Gaining focus enters search mode, but losing focus only hides the keyboard. Leaving
        // search mode takes the back button or a call to exitSearchMode.
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                enterSearchMode()
            } else {
                KeyboardUtil.hideKeyboard(editText)
            }
            searchFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // In idle mode the trailing button stays visible as the search icon. In search mode,
            // typing "a" shows the clear button and deleting back to empty hides it.
            override fun afterTextChanged(s: Editable?) {
                if (inSearchMode) {
                    trailingButton.isVisible = !editText.getText().isNullOrEmpty()
                }
            }

        })
    }

    /**
     * The trailing button is only offered to accessibility in search mode, which matches
     * exitSearchMode setting it to NO.
     */
    fun refreshAccessibility() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        backButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        trailingButton.setImportantForAccessibility(if (inSearchMode) IMPORTANT_FOR_ACCESSIBILITY_AUTO else IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    /**
     * Everything is set to NO, whatever the current mode.
     */
    fun hideFromAccessibility() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        editText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        backButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        trailingButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    var searchModeStateListener: SearchModeStateListener?
        get() = null
        set(value) {}

    /**
     * The early return means refocusing while already searching does not rebind the trailing
     * button.
     */
    fun enterSearchMode() {
        if (inSearchMode) return
        inSearchMode = true
        backButton.isVisible = true

        trailingButton.setIconResource(R.drawable.zm_prism_icon_close_medium_fill)
        trailingButton.setOnClickListener {
            // Clearing the text runs afterTextChanged while inSearchMode is true, which hides this
            // clear button.
            editText.setText(null)
        }
        trailingButton.setContentDescription(context.getString(R.string.zm_prism_acc_clear))
        trailingButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_AUTO)
        // When search mode starts with text already present, the clear button shows at once.
        trailingButton.isVisible = !editText.getText().isNullOrEmpty()
    }

    fun exitSearchMode() {
        if (!inSearchMode) return
        // The flag is cleared before the text is cleared. This keeps the text watcher from hiding
        // the trailing button, which is made visible below.
        inSearchMode = false
        editText.text = null
        // If the edit text had focus, this fires the focus listener with hasFocus false. That
        // hides the keyboard and notifies searchFocusChangeListener.
        editText.clearFocus()
        backButton.isVisible = false

        trailingButton.setIconResource(trailingIconResId)
        trailingButton.setOnClickListener {
            editText.requestFocus()
            KeyboardUtil.showKeyboard(editText)
        }

        trailingButton.setContentDescription(null)
        trailingButton.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        // The button is shown regardless of content, since the text was just cleared and in idle
        // mode it acts as the search icon.
        trailingButton.isVisible = true

        // Hide the soft keyboard, falling back to InputMethodManager when no insets controller is available
        val view = editText
        val window: Window? = context.findWindow()
        // The window-based controller is used when findWindow returns a window. Otherwise the
        // controller comes from the view itself.
        val insetsController = if (window != null) {
            WindowCompat.getInsetsController(window, view)
        } else {
            ViewCompat.getWindowInsetsController(view)
        }
        if (insetsController != null) {
            insetsController.hide(WindowInsetsCompat.Type.ime())
        } else {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
