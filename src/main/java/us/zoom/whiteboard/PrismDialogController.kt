/*
 * Builds a themed alert dialog in three steps. Construction reads layout ids and the show-title
 * flag from the theme and turns off the window title. Params.applyTo copies the title, message,
 * button texts and click listeners into the controller, with each listener wrapped in a handler
 * Message. setupContent then inflates the alert layout, resolves the panels, places the list with
 * the message as its header, shows only buttons that have text, and hides empty panels. A click
 * sends the button's Message and then a dismiss message to the main-thread DialogHandler.
 * HeaderAwareListView shifts row positions past header views so callers can use adapter indices.
 */
package us.zoom.whiteboard

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Space
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.belrozo.whiteboard.R
import java.lang.ref.WeakReference
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.text.ZMPrismTextView

/**
 * Wires the alert layout to the state copied in by Params.applyTo. Title, message, button texts
 * and list must be set before setupContent, which reads them once.
 */
@StabilityInferred(parameters = 0)
internal class PrismDialogController(
    private val context: Context,
    private val dialog: ZmPrismDialog,
    private val window: Window
) {
    /**
     * View references are looked up in setupContent and stay null until then, or when the layout
     * has no view with that id.
     */
    var icon: ZMPrismImageView? = null
    @JvmField
    var titleView: ZMPrismTextView? = null
    /**
     * Inflated in setupContent only when there is both a list and a non-empty message; applyTo
     * writes text into it directly if it already exists.
     */
    @JvmField
    var messageView: MessageView? = null
    var listView: ListView? = null
    var positiveButton: ZMPrismButton? = null
    var negativeButton: ZMPrismButton? = null
    var neutralButton: ZMPrismButton? = null
    private var listAdapter: AccessibleCharSequenceAdapter? = null

    /**
     * Read once by setupContent; later changes reach the views only through applyTo's direct
     * writes to titleView and messageView.
     */
    var title: CharSequence? = null
    var message: String? = null
    var positiveText: CharSequence? = null
    /**
     * A template Message with what set to BUTTON_POSITIVE and obj set to the listener; each click
     * sends a copy, so this one is never queued itself.
     */
    private var positiveMessage: Message? = null
    var negativeText: CharSequence? = null
    private var negativeMessage: Message? = null

    /**
     * Set once in init from the theme, falling back to the bundled layouts.
     */
    private val alertLayout: Int
    private val listLayout: Int
    private val messageLayout: Int
    private val listItemLayout: Int
    private val showTitle: Boolean

    /**
     * -1 means no preselected row; setupContent checks and selects the row only when the value is
     * above -1.
     */
    private var checkedItem = -1

    /**
     * Bound to the main looper, so listener calls and dismissal run on the UI thread whichever
     * thread sends them.
     */
    private val handler = DialogHandler(dialog)

    init {
        // R.attr.ZMPrismDialogStyle is the default style attribute, so each getResourceId below
        // returns its bundled layout when the theme leaves the attribute unset.
        val ta =
            context.obtainStyledAttributes(null, R.styleable.ZMPrismDialog, R.attr.ZMPrismDialogStyle, 0)
        alertLayout =
            ta.getResourceId(
                R.styleable.ZMPrismDialog_android_layout,
                R.layout.zm_prism_alert_dialog
            )
        listLayout = ta.getResourceId(
            R.styleable.ZMPrismDialog_prismListLayout,
            R.layout.zm_prism_alert_dialog_list
        )
        messageLayout = ta.getResourceId(
            R.styleable.ZMPrismDialog_prismMessageLayout,
            R.layout.zm_prism_alert_dialog_message
        )
        listItemLayout = ta.getResourceId(
            R.styleable.ZMPrismDialog_prismListItemLayout, R.layout.zm_prism_alert_select_dialog_item
        )
        ta.getResourceId(
            R.styleable.ZMPrismDialog_prismMultiChoiceItemLayout,
            R.layout.zm_prism_alert_select_dialog_multi_choice
        )
        ta.getResourceId(
            R.styleable.ZMPrismDialog_prismSingleChoiceItemLayout,
            R.layout.zm_prism_alert_select_dialog_single_choice
        )
        showTitle = ta.getBoolean(R.styleable.ZMPrismDialog_prismShowTitle, true)
        // Must come after the last read, because a TypedArray cannot be used once recycled.
        ta.recycle()
        // Window features have to be requested before setContentView, which setupContent calls, or
        // Android throws.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Call after applyTo. The steps run in order: panels, list, buttons, title, then layout
     * tweaks. The has*Panel checks further down therefore see panels that earlier steps have
     * already hidden.
     */
    fun setupContent() {
        dialog.setContentView(alertLayout)

        var topPanel: View? = null
        var contentPanel: View? = null
        var buttonPanel: View? = null
        // Window lookups only find views after setContentView has inflated alertLayout.
        val parentPanel: View? = window.findViewById(R.id.parentPanel)

        if (parentPanel != null) {
            topPanel = parentPanel.findViewById(R.id.topPanel)
            contentPanel = parentPanel.findViewById(R.id.contentPanel)
            buttonPanel = parentPanel.findViewById(R.id.buttonPanel)
        }

        // When a customPanel exists, it is hidden, and its own top, content and button children
        // take the place of the defaults through resolvePanel.
        var customPanel: ViewGroup? = parentPanel?.findViewById<ViewGroup>(R.id.customPanel)

        var customTopPanel: View? = null
        var customContentPanel: View? = null
        var customButtonPanel: View? = null
        if (customPanel != null) {
            // Passing the flag as both value and mask sets just that bit and leaves the other
            // window flags alone.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            )
            customPanel.visibility = View.GONE
            customTopPanel = customPanel.findViewById(R.id.topPanel)
            customContentPanel = customPanel.findViewById(R.id.contentPanel)
            customButtonPanel = customPanel.findViewById(R.id.buttonPanel)
        }

        // resolvePanel prefers the custom child, detaches the default one, inflates any ViewStub,
        // and yields null when the result is not a ViewGroup.
        topPanel = resolvePanel(customTopPanel, topPanel)
        contentPanel = resolvePanel(customContentPanel, contentPanel)
        buttonPanel = resolvePanel(customButtonPanel, buttonPanel)

        run {
            if (contentPanel != null) {
                if (listView != null) {
                    // The list takes the placeholder's slot at the same index so it keeps its
                    // place among its siblings; a placeholder at index 1 means the list is
                    // inserted at 1.
                    val listViewHolder: View? = window.findViewById(R.id.listViewHolder)
                    if (listViewHolder != null) {
                        val parent: ViewParent? = listViewHolder.getParent()
                        val parentContent: ViewGroup = parent as ViewGroup
                        val index: Int = parentContent.indexOfChild(listViewHolder)
                        parentContent.removeViewAt(index)
                        parentContent.addView(
                            listView,
                            index,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        // The message becomes a non-selectable list header, so it scrolls with the
                        // items; this header is why HeaderAwareListView offsets positions.
                        if (!message.isNullOrEmpty()) {
                            if (messageLayout != 0) {
                                val inflater = LayoutInflater.from(context)
                                messageView =
                                    inflater.inflate(messageLayout, listView, false) as MessageView?
                            }
                            if (messageView != null) {
                                // With at least one adapter item, setHasDecor drops the message's
                                // bottom padding; with none, the padding is left as it is.
                                val lastCount = listAdapter?.count ?: 0
                                messageView!!.setHasDecor(lastCount > 0)
                                messageView!!.text = message
                                listView!!.addHeaderView(messageView, null, false)
                            }
                        }
                    }
                } else {
                    // Without a list the content panel is hidden, because the message is shown
                    // only as the list header above.
                    contentPanel.visibility = View.GONE
                }
            }
        }

        if (buttonPanel != null) {
            // Bit mask of visible buttons: positive only gives 1, positive and negative give 3,
            // and 0 hides the whole panel.
            var whichButtons = 0
            positiveButton = buttonPanel.findViewById<ZMPrismButton?>(android.R.id.button1)
            if (positiveButton != null) {
                // The listener is attached even to a button that ends up hidden.
                positiveButton!!.setOnClickListener(buttonClickListener)
                if (positiveText.isNullOrEmpty()) {
                    positiveButton!!.visibility = View.GONE
                } else {
                    positiveButton!!.text = positiveText
                    positiveButton!!.visibility = View.VISIBLE

                    whichButtons = whichButtons or BIT_BUTTON_POSITIVE
                }
            }
            negativeButton = buttonPanel.findViewById<ZMPrismButton?>(android.R.id.button2)
            if (negativeButton != null) {
                negativeButton!!.setOnClickListener(buttonClickListener)
                if (negativeText.isNullOrEmpty()) {
                    negativeButton!!.visibility = View.GONE
                } else {
                    negativeButton!!.text = negativeText
                    negativeButton!!.visibility = View.VISIBLE

                    whichButtons = whichButtons or BIT_BUTTON_NEGATIVE
                }
            }
            neutralButton = buttonPanel.findViewById<ZMPrismButton?>(android.R.id.button3)
            if (neutralButton != null) {
                neutralButton!!.setOnClickListener(buttonClickListener)
                // The neutral button is hidden every time and never adds a bit, so by itself it
                // cannot keep the panel visible.
                neutralButton!!.visibility = View.GONE
            }
            if (whichButtons == 0) {
                buttonPanel.visibility = View.GONE
            }
        }

        if (topPanel != null) {
            // True just when the title is non-empty; the title is shown only if the theme's
            // showTitle is also true, otherwise the whole top panel is hidden.
            val hasCustomView = !title.isNullOrEmpty()

            icon = window.findViewById(R.id.icon)
            if (hasCustomView && showTitle) {
                titleView = window.findViewById(R.id.alertTitle)
                if (titleView != null) {
                    titleView!!.text = title
                }
                icon?.visibility = View.GONE
            } else {
                val titleTemplate: View? = window.findViewById(R.id.title_template)
                titleTemplate?.let { it.visibility = View.GONE }
                topPanel.visibility = View.GONE
            }
        }

        // These are computed after the visibility changes above, so they reflect what will
        // actually be shown.
        val hasCustomPanel =
            customPanel != null && customPanel.visibility != View.GONE
        val hasTopPanel =
            topPanel != null && topPanel.visibility != View.GONE
        val hasButtonPanel =
            buttonPanel != null && buttonPanel.visibility != View.GONE

        // Uses message != null rather than isNullOrEmpty, so an empty message with a visible title
        // still shows the divider.
        if (hasTopPanel && (message != null || listView != null)) {
            val titleDividerNoCustom =
                topPanel?.findViewById<View?>(R.id.titleDividerNoCustom)
            if (titleDividerNoCustom != null) {
                titleDividerNoCustom.visibility = View.VISIBLE
            }
        }

        if (listView != null) {
            val lv = listView!!
            
            if (lv is HeaderAwareListView) {
                val paddingLeft = lv.paddingLeft
                // Top padding is kept only under a visible top panel; bottom padding is set to 0.
                val paddingTop = if ((hasTopPanel)) lv.paddingTop else 0
                val paddingRight = lv.paddingRight
                val paddingBottom = 0
                lv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                val footerPaddingBottom = if ((hasButtonPanel)) lv.paddingBottom else 0
                if (footerPaddingBottom > 0) {
                    val space = Space(lv.context)
                    space.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerPaddingBottom)
                    lv.addFooterView(space)
                }
            }

            // The mask covers both top and bottom, so any indicator not in indicators is cleared;
            // for example, buttons with no title gives a bottom indicator only.
            if (!hasCustomPanel) {
                var indicators = 0
                if (hasButtonPanel) {
                    indicators = indicators or ViewCompat.SCROLL_INDICATOR_BOTTOM
                }
                if (hasTopPanel) {
                    indicators = indicators or ViewCompat.SCROLL_INDICATOR_TOP
                }
                if (contentPanel != null) {
                    ViewCompat.setScrollIndicators(lv, indicators, ViewCompat.SCROLL_INDICATOR_TOP or ViewCompat.SCROLL_INDICATOR_BOTTOM)
                }
            }

            // The adapter is set after the header was added above; on older Android versions,
            // adding a header after setAdapter throws.
            if (listAdapter != null) {
                lv.adapter = listAdapter
                val checkedItem = checkedItem
                if (checkedItem > -1) {
                    // checkedItem is an adapter index; HeaderAwareListView adds the header count
                    // before passing it to ListView.
                    lv.setItemChecked(checkedItem, true)
                    lv.setSelection(checkedItem)
                }
            }
        }

        // A button panel that can report orientation changes gets a CenteredTextUpdater bound to
        // this controller.
        if (buttonPanel is OrientationListenerHost) {
            buttonPanel.setOrientationChangeListener(CenteredTextUpdater(this))
        }

        if (messageView != null) {
            messageView!!.setAccessibilityDelegate(View.AccessibilityDelegate())
        }

        // A list with no adapter or no items is hidden from accessibility services.
        if (listAdapter == null || listAdapter!!.count == 0) {
            if (listView != null) {
                listView!!.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }

    /**
     * Sends the clicked button's message, if any, then dismisses the dialog.
     */
    private val buttonClickListener = View.OnClickListener { v ->
        val m: Message? = if (v === positiveButton && positiveMessage != null) {
            // Message.obtain copies what, obj and target, so the stored template can be sent again
            // on every click; a Message cannot be queued twice.
            Message.obtain(positiveMessage)
        } else if (v === negativeButton && negativeMessage != null) {
            Message.obtain(negativeMessage)
        } else {
            null
        }
        m?.sendToTarget()
        // Sent to the same handler after the listener's message, so the listener runs before the
        // dismissal.
        handler.obtainMessage(MSG_DISMISS_DIALOG, dialog).sendToTarget()
    }

    /**
     * Holds the dialog weakly, so queued messages do not keep a discarded dialog alive.
     */
    private class DialogHandler(dialog: ZmPrismDialog) : Handler(Looper.getMainLooper()) {
        private val dialogRef: WeakReference<DialogInterface?> = WeakReference<DialogInterface?>(dialog)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL -> {
                    // msg.obj is the ZMDialogClickListener stored by Params.applyTo, and
                    // msg.what is the BUTTON_* code passed on to onClick.
                    val d = dialogRef.get()
                    // If the dialog has already been collected, the click is dropped without
                    // calling the listener.
                    if (d is ZmPrismDialog) {
                        (msg.obj as ZMDialogClickListener).onClick(d, msg.what)
                    }
                }
                // Dismissal uses the strong reference carried in msg.obj, not the weak one.
                MSG_DISMISS_DIALOG -> {
                    (msg.obj as DialogInterface).dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * Reports the host as a single collection cell at row checkedPosition, column 0, spanning one
     * row and one column, not a heading. It reports nothing while the position is INVALID_POSITION
     * (-1, the default).
     */
    internal class ItemAccessibilityDelegate : View.AccessibilityDelegate() {
        var checkedPosition: Int = -1

        override fun onInitializeAccessibilityNodeInfo(
            host: View, info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (checkedPosition == AdapterView.INVALID_POSITION) {
                return
            }
            AccessibilityNodeInfoCompat.wrap(info).setCollectionItemInfo(
                AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(checkedPosition, 1, 0, 1, false)
            )
        }
    }

    /**
     * The constructors force the context non-null with !!, so a null context throws.
     */
    class MessageView : ZMPrismTextView {
        constructor(context: Context?) : super(context!!)
        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
        constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context!!, attrs, defStyle
        )

        /**
         * Passing false leaves the padding untouched; true removes only the bottom padding.
         */
        public fun setHasDecor(hasDecor: Boolean) {
            if (hasDecor) {
                setPadding(paddingLeft, paddingTop, paddingRight, 0)
            }
        }
    }

    class CenteredTextView : ZMPrismTextView {
        constructor(context: Context?) : super(context!!)
        constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
        constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
            context!!, attrs, defStyle
        )

        /**
         * Sets both the text alignment and the horizontal gravity so the text centres either way.
         */
        fun centerText() {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }


    /**
     * ListView positions count header views; these overrides translate them to adapter indices and
     * back, so callers never deal with headers.
     */
    class HeaderAwareListView : ListView {
        constructor(context: Context?) : super(context)
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        override fun getCheckedItemPosition(): Int {
            val position = super.getCheckedItemPosition()
            if (position == INVALID_POSITION) {
                return position
            }
            // With one header, a raw checked position of 3 comes back as 2.
            return position - headerViewsCount
        }

        override fun getCheckedItemPositions(): SparseBooleanArray? {
            val positions = super.getCheckedItemPositions()
            val numHeaders = headerViewsCount
            if (numHeaders == 0) {
                return positions
            }
            val offsetPositions = SparseBooleanArray()
            // Each key is shifted down by the header count; a header row would map to a negative
            // key.
            for (i in 0..<positions.size()) {
                offsetPositions.put(positions.keyAt(i) - numHeaders, positions.valueAt(i))
            }
            return offsetPositions
        }

        override fun setItemChecked(position: Int, value: Boolean) {
            // Non-negative adapter indices are shifted past the headers; negative values go
            // through unchanged.
            if (position >= 0) {
                super.setItemChecked(position + headerViewsCount, value)
            } else {
                super.setItemChecked(position, value)
            }
        }

        override fun setSelection(position: Int) {
            // Uses the same shift as setItemChecked; with two headers, setSelection(0) selects raw
            // row 2.
            if (position >= 0) {
                super.setSelection(position + headerViewsCount)
            } else {
                super.setSelection(position)
            }
        }
    }

    /**
     * What a prism alert dialog shows, filled in by its caller (ZMAlertDialogBuilder.params) and
     * copied into the controller by applyTo.
     */
    class Params internal constructor(
        @JvmField val context: Context,
    ) {
        /**
         * Inflates the list layout in applyTo.
         */
        private val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        @JvmField
        var title: CharSequence? = null
        @JvmField
        var message: String? = null
        @JvmField
        var positiveButtonText: CharSequence? = null
        @JvmField
        var positiveButtonListener: ZMDialogClickListener? = null
        @JvmField
        var negativeButtonText: CharSequence? = null
        @JvmField
        var negativeButtonListener: ZMDialogClickListener? = null
        @JvmField
        var cancelable: Boolean = true
        private val checkedItem = -1

        /**
         * A null text or title leaves the controller's earlier value in place. A button with text
         * but no listener gets a null Message, so clicking it only dismisses.
         */
        internal fun applyTo(dialog: PrismDialogController) {
            val title = title
            if (title != null) {
                dialog.title = title
                // Writing straight to existing views lets applyTo update a dialog after
                // setupContent has run.
                if (dialog.titleView != null) {
                    dialog.titleView!!.text = title
                }
            }
            if (message != null) {
                dialog.message = message
                if (dialog.messageView != null) {
                    dialog.messageView!!.text = message
                }
            }

            val positiveText = positiveButtonText
            if (positiveText != null) {
                var positiveMessage: Message? = null
                if (positiveButtonListener != null) {
                    // The Message targets the controller's handler, with what set to the button
                    // code and obj set to the listener, which DialogHandler unpacks.
                    positiveMessage = dialog.handler.obtainMessage(BUTTON_POSITIVE, positiveButtonListener)
                }
                dialog.positiveText = positiveText
                dialog.positiveMessage = positiveMessage
            }

            val negativeText = negativeButtonText
            if (negativeText != null) {
                var negativeMessage: Message? = null
                if (negativeButtonListener != null) {
                    negativeMessage = dialog.handler.obtainMessage(BUTTON_NEGATIVE, negativeButtonListener)
                }
                dialog.negativeText = negativeText
                dialog.negativeMessage = negativeMessage
            }

            // A list is built only for a non-empty message, which becomes the list header in
            // setupContent.
            if (message.isNullOrEmpty()) {
                return
            }

            // Inflated without a parent; setupContent gives it layout params when it replaces the
            // placeholder.
            val list = inflater.inflate(dialog.listLayout, null) as ListView
            // The adapter starts with no items.
            val adapter = AccessibleCharSequenceAdapter(dialog.listItemLayout, context, arrayOf<CharSequence>())

            list.setAccessibilityDelegate(CollectionInfoDelegate(adapter, this))
            dialog.listAdapter = adapter
            dialog.checkedItem = checkedItem
            dialog.listView = list
        }
    }

    companion object {
        /**
         * These equal DialogInterface's codes (-1, -2, -3), so they cannot clash with
         * MSG_DISMISS_DIALOG = 1 in the same handler.
         */
        const val BUTTON_POSITIVE: Int = DialogInterface.BUTTON_POSITIVE
        const val BUTTON_NEGATIVE: Int = DialogInterface.BUTTON_NEGATIVE
        const val BUTTON_NEUTRAL: Int = DialogInterface.BUTTON_NEUTRAL

        private const val MSG_DISMISS_DIALOG = 1

        /**
         * Separate bits, so OR-ing the positive and negative buttons gives 3.
         */
        private const val BIT_BUTTON_POSITIVE = 1
        private const val BIT_BUTTON_NEGATIVE = 2

        /**
         * Without a custom panel, the default is returned, inflated first if it is a ViewStub.
         * Otherwise the default is removed from its parent and the custom one, inflated if it is a
         * stub, is returned. A result that is not a ViewGroup becomes null.
         */
        private fun resolvePanel(customPanel: View?, defaultPanel: View?): ViewGroup? {
            var customPanel: View? = customPanel

            if (customPanel == null) {
                if (defaultPanel is ViewStub) {
                    customPanel = defaultPanel.inflate()
                } else {
                    customPanel = defaultPanel
                }

                return customPanel as? ViewGroup
            }

            if (defaultPanel != null) {
                val parent: ViewParent? = defaultPanel.getParent()
                if (parent is ViewGroup) {
                    parent.removeView(defaultPanel)
                }
            }

            if (customPanel is ViewStub) {
                customPanel = customPanel.inflate()
            }

            return customPanel as? ViewGroup
        }
    }
}
