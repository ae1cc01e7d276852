/*
 * Builds a composite text input from one inflated layout: an edit text plus an optional label,
 * prefix, suffix, error message, character counter and trailing icon. Each optional part sits in a
 * ViewStub and is inflated only the first time its setter needs it. Styled attributes are read
 * once in the constructor and passed through the same public setters that callers use, so both
 * paths follow the same rules. The length limit and the counter work together: while the counter
 * is visible the input filter is lifted and overlong text is only colored as an error; otherwise a
 * length filter enforces the limit. Prefix and suffix lists with several entries open a popup menu
 * whose choice replaces the shown text, and text, label and error are kept across state save and
 * restore.
 */
package us.zoom.prism.text.textfield

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.customview.view.AbsSavedState
import androidx.viewbinding.ViewBindings
import com.belrozo.whiteboard.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import us.zoom.prism.image.ZMPrismImageView
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.prism.text.ZMPrismEditText
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.whiteboard.DrawableHolder
import us.zoom.whiteboard.TextFieldAccessibilityDelegate
import us.zoom.whiteboard.TextFieldAccessibilityDelegate2
import us.zoom.whiteboard.TextFieldAccessibilityDelegate3
import us.zoom.whiteboard.TextFieldBinding
import us.zoom.whiteboard.AccessibilityItemSource
import us.zoom.whiteboard.TitledShareContent

/**
 * The default style attribute lets a theme style every field without per-view XML; the
 * four-argument constructor is passed straight to the layout base class.
 */
@StabilityInferred(parameters = 0)
open class ZMPrismTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismTextFieldStyle,
    defStyleRes: Int = 0
) : ZMPrismLinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * 输入框组件
     */
    internal val editText: us.zoom.prism.text.ZMPrismEditText
    
    /**
     * 字数统计文本视图
     */
    internal var counterView: ZMPrismTextView? = null
    
    /**
     * 标签视图占位
     */
    private val labelStub: ViewStub
    
    /**
     * 标签文本视图
     */
    internal var labelView: ZMPrismTextView? = null
    
    /**
     * 前缀文本视图
     */
    internal var prefixView: ZMPrismTextView? = null
    
    /**
     * 后缀文本视图
     */
    internal var suffixView: ZMPrismTextView? = null
    
    /**
     * 错误文本视图
     */
    internal var errorView: ZMPrismTextView? = null
    
    /**
     * Each stub can be inflated only once, so every use first checks whether the matching view
     * field is still null.
     */
    private val prefixStub: ViewStub
    private val suffixStub: ViewStub
    private val errorStub: ViewStub
    
    /**
     * 最大长度
     */
    internal var maxLength: Int = Integer.MAX_VALUE

    /**
     * 前缀列表
     */
    private var prefixItems: List<CharSequence>? = null
    /**
     * 后缀列表
     */
    private var suffixItems: List<CharSequence>? = null
    
    /**
     * Stub and view for the trailing icon; the view stays null until setTrailingIcon is first
     * called.
     */
    private val trailingIconStub: ViewStub
    private var trailingIconView: ZMPrismImageView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.zm_prism_text_field_layout, this)

        // 绑定布局中的子视图，缺失时抛出异常
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // Each required child is looked up directly under this layout; a missing id fails fast
        // with the resource name in the message instead of a later null dereference.
        val editTextView = ViewBindings.findChildViewById<ZMPrismEditText>(this, R.id.editText)
            ?: throw missingView(R.id.editText)
        val counterStub = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubCounter)
            ?: throw missingView(R.id.stubCounter)
        val stubErrorMsg = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubErrorMsg)
            ?: throw missingView(R.id.stubErrorMsg)
        val stubLabel = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubLabel)
            ?: throw missingView(R.id.stubLabel)
        val stubPrefix = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubPrefix)
            ?: throw missingView(R.id.stubPrefix)
        val stubSuffix = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubSuffix)
            ?: throw missingView(R.id.stubSuffix)
        val stubTrailingIcon = ViewBindings.findChildViewById<ViewStub>(this, R.id.stubTrailingIcon)
            ?: throw missingView(R.id.stubTrailingIcon)
        TextFieldBinding(this, editTextView, counterStub, stubErrorMsg, stubLabel, stubPrefix, stubSuffix, stubTrailingIcon)

        editText = editTextView
        labelStub = stubLabel
        trailingIconStub = stubTrailingIcon
        prefixStub = stubPrefix
        suffixStub = stubSuffix
        errorStub = stubErrorMsg
        
        // 初始化属性
        context.obtainStyledAttributes(attrs, R.styleable.ZMPrismTextField, defStyleAttr, 0).apply {
            // text
            text = getString(R.styleable.ZMPrismTextField_android_text)

            // hint
            hint = getString(R.styleable.ZMPrismTextField_android_hint)

            // textAppearance
            getResourceId(R.styleable.ZMPrismTextField_android_textAppearance, 0).takeIf { it != 0 }?.let {
                editText.setTextAppearance(it)
            }

            // singleLine
            if (hasValue(R.styleable.ZMPrismTextField_android_singleLine)) {
                editText.isSingleLine = getBoolean(R.styleable.ZMPrismTextField_android_singleLine, false)
            }

            // inputType
            if (hasValue(R.styleable.ZMPrismTextField_android_inputType)) {
                editText.inputType = getInt(R.styleable.ZMPrismTextField_android_inputType, InputType.TYPE_CLASS_TEXT)
            }

            // maxLines
            if (hasValue(R.styleable.ZMPrismTextField_android_maxLines)) {
                editText.maxLines = getInt(R.styleable.ZMPrismTextField_android_maxLines, Int.MAX_VALUE)
            }

            // textAlignment
            if (hasValue(R.styleable.ZMPrismTextField_android_textAlignment)) {
                editText.textAlignment = getInt(R.styleable.ZMPrismTextField_android_textAlignment, View.TEXT_ALIGNMENT_TEXT_START)
            }

            // maxLength
            if (hasValue(R.styleable.ZMPrismTextField_android_maxLength)) {
                // The default of -1 together with the non-negative check means an absent or
                // negative attribute keeps maxLength at Integer.MAX_VALUE.
                getInt(R.styleable.ZMPrismTextField_android_maxLength, -1).takeIf { it >= 0 }?.let {
                    maxLength = it
                }
            }

            // enabled
            isEnabled = getBoolean(R.styleable.ZMPrismTextField_android_enabled, true)

            // labelText
            if (hasValue(R.styleable.ZMPrismTextField_prismLabelText)) {
                // Calling the labelText setter inflates the label stub even when the attribute is
                // an empty string; the setter then hides the view.
                labelText = getString(R.styleable.ZMPrismTextField_prismLabelText)
            }

            // labelMinWidth
            if (hasValue(R.styleable.ZMPrismTextField_prismLabelMinWidth)) {
                val defaultMinWidth = context.resources.getDimensionPixelSize(
                    R.dimen.zm_prism_text_field_default_label_min_width
                )
                // The resource default is used only when the attribute is present but cannot be
                // read as a dimension, because the hasValue check guards this branch.
                setLabelMinWidth(
                    getDimensionPixelSize(R.styleable.ZMPrismTextField_prismLabelMinWidth, defaultMinWidth)
                )
            }

            // prismInputFieldHeight
            if (hasValue(R.styleable.ZMPrismTextField_prismInputFieldHeight)) {
                // getLayoutDimension accepts match_parent and wrap_content as well as sizes, which
                // fits the range allowed by setInputFieldHeight.
                setInputFieldHeight(getLayoutDimension(R.styleable.ZMPrismTextField_prismInputFieldHeight, ViewGroup.LayoutParams.WRAP_CONTENT))
            }

            // prismShowCounter
            if (getBoolean(R.styleable.ZMPrismTextField_prismShowCounter, false)) {
                if (counterView == null) {
                    // The counter stub is a local variable in this constructor, so the counter can
                    // only be turned on from XML, never later in code.
                    counterView = counterStub.inflate().findViewById(R.id.tvCounter)
                }
                counterView?.apply {
                    visibility = View.VISIBLE
                    // Inside this apply block, text refers to the counter view, so it shows the
                    // initial count, for example "0/2147483647" when no maxLength was set.
                    text = getCounterText()
                }
                // 显示计数时放开长度限制
                applyMaxLengthFilter()
            }

            // prismReadOnly
            setReadOnly(getBoolean(R.styleable.ZMPrismTextField_prismReadOnly, false))

            // The TypedArray is recycled only after every attribute above has been read; reading
            // from it after this point is not allowed.
            recycle()
        }

        // 设置布局方向
        orientation = VERTICAL
        
        // 监听输入
        editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including programmatic setText calls, so the counter text
                // and color never lag behind the content.
                updateCounter()
            }
        })

        // Runs after all attributes are read, so the filter matches the final maxLength and
        // counter visibility; it replaces the whole filter array, dropping any filter set earlier.
        applyMaxLengthFilter()
        editText.setAccessibilityDelegate(TextFieldAccessibilityDelegate3(this))

    }

    /**
     * Example: 12 characters with maxLength 10 gives "12/10".
     */
    private fun getCounterText(): String {
        return "${editText.length()}/$maxLength"
    }

    private fun applyMaxLengthFilter() {
        // A negative limit leaves the current filters unchanged.
        if (maxLength < 0) return
        if (counterView?.visibility == View.VISIBLE) {
            // With the counter shown, typing past the limit is allowed and the counter reports the
            // overflow instead, for example "7/5" in the error color.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Int.MAX_VALUE))
        } else {
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    private fun updateCounter() {
        counterView?.apply {
            text = getCounterText()
            // Strictly greater: at exactly maxLength characters the counter keeps the neutral
            // color.
            if (editText.length() > maxLength) {
                setTextColor(this@ZMPrismTextField.context.getColor(R.color.text_text_error))
            } else {
                setTextColor(this@ZMPrismTextField.context.getColor(R.color.text_text_neutral))
            }
        }
    }

    /**
     * Prefix and suffix menus share one path and differ only in the builder that fills the menu.
     */
    private fun showPrefixMenu() = showAffixMenu(
        targetView = prefixView,
        items = prefixItems,
        buildMenu = ::buildPrefixMenu
    )

    private fun showSuffixMenu() = showAffixMenu(
        targetView = suffixView,
        items = suffixItems,
        buildMenu = ::buildSuffixMenu
    )

    private fun showAffixMenu(
        targetView: ZMPrismTextView?,
        items: List<CharSequence>?,
        buildMenu: (List<CharSequence>, ZMPrismTextView, ZMPrismTextField, AccessibilityItemSource) -> Unit
    ) {
        // The menu opens only when the view exists and the stored list is non-null and non-empty;
        // a new menu object is built on every click.
        val view = targetView ?: return
        val options = items ?: return
        if (options.isEmpty()) return
        AccessibilityItemSource(context).apply {
            buildMenu(options, view, this@ZMPrismTextField, this)
            anchorTo(view)
        }
    }

    private fun buildPrefixMenu(
        items: List<CharSequence>,
        anchor: ZMPrismTextView,
        textField: ZMPrismTextField,
        menu: AccessibilityItemSource
    ) {
        menu.gravity = Gravity.START
        menu.setItems(items.map { item ->
            TitledShareContent(item).apply {
                viewState.enabled = true
                // Only the entry equal to the currently shown text has the visible flag set, which
                // together with the checkmark action marks the current choice.
                viewState.visible = item == anchor.text
                primaryAction = DrawableHolder(R.drawable.zm_prism_icon_checkmark_fill)
                viewState.active = true
            }
        })
        menu.adapter.keepSpace = true
        // Refreshes rows only when the popup is already on screen.
        if (menu.popupWindow.isShowing) {
            menu.adapter.notifyDataSetChanged()
        }
        // 选中菜单项后更新前缀文本及无障碍描述
        menu.adapter.onItemClickListener = AccessibilityItemSource.OnItemClickListener { menuItem ->
            anchor.text = menuItem.title
            // After a choice, the spoken description is rebuilt from the new text so accessibility
            // services read the current value.
            anchor.contentDescription =
                textField.context.getString(R.string.zm_prism_acc_button_suffix, anchor.text)
        }
    }

    private fun buildSuffixMenu(
        items: List<CharSequence>,
        anchor: ZMPrismTextView,
        textField: ZMPrismTextField,
        menu: AccessibilityItemSource
    ) {
        menu.gravity = Gravity.END
        menu.setItems(items.map { item ->
            TitledShareContent(item).apply {
                viewState.enabled = true
                viewState.visible = item == anchor.text
                primaryAction = DrawableHolder(R.drawable.zm_prism_icon_checkmark_fill)
                viewState.active = true
            }
        })
        val maxHeight = textField.context.resources
            .getDimensionPixelSize(R.dimen.zm_prism_text_field_affix_menu_max_height)
        menu.maxHeight = maxHeight
        // The popup is shortened only to a positive cap that is smaller than its current height.
        // Example: cap 300 and height 500 gives 300, but a height of -2 (wrap content) stays as it
        // is because 300 < -2 is false.
        if (1 <= maxHeight && maxHeight < menu.popupWindow.height) {
            menu.popupWindow.height = maxHeight
        }
        menu.adapter.keepSpace = true
        if (menu.popupWindow.isShowing) {
            menu.adapter.notifyDataSetChanged()
        }
        // 选中菜单项后更新后缀文本及无障碍描述
        menu.adapter.onItemClickListener = AccessibilityItemSource.OnItemClickListener { menuItem ->
            anchor.text = menuItem.title
            anchor.contentDescription =
                textField.context.getString(R.string.zm_prism_acc_button_suffix, anchor.text)
        }
    }

    fun getEditText(): ZMPrismEditText {
        return editText
    }

    /**
     * Reads and writes go straight to the edit text; setting it also triggers the TextWatcher,
     * which updates the counter.
     */
    var text: CharSequence?
        get() {
            return editText.text
        }
        set(value) {
            editText.setText(value)
        }

    var hint: CharSequence?
        get() {
            return editText.hint
        }
        set(value) {
            editText.hint = value
        }

    /**
     * The lower bound of WRAP_CONTENT (-2) allows wrap_content, match_parent (-1) or any pixel
     * height.
     */
    fun setInputFieldHeight(@IntRange(from = ViewGroup.LayoutParams.WRAP_CONTENT.toLong()) height: Int) {
        // 先获取当前的 LayoutParams
        val v = editText
        // Before layout params exist, for example before the edit text is attached to this layout,
        // the call does nothing.
        val lp = v.layoutParams ?: return

        // 修改高度
        lp.height = height

        // 重新赋值回去
        v.layoutParams = lp
    }

    /**
     * Returns null until a label has been set, because the label view is inflated lazily.
     */
    var labelText: CharSequence?
        get() {
            return labelView?.text
        }
        set(value) {
            if (labelView == null) {
                // The first write inflates the label, even when the value is null or empty.
                labelView = labelStub.inflate().findViewById(R.id.tvLabel)
            }
            labelView?.apply {
                // labelText 为空时，不展示 labelView
                visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                text = value
            }
        }

    /**
     * Inflates the label if needed, so a minimum width can be set before any label text.
     */
    fun setLabelMinWidth(@Px minWidth: Int) {
        // 获取 labelTV
        if (labelView == null) {
            labelView = labelStub.inflate().findViewById(R.id.tvLabel)
        }
        labelView?.minimumWidth = minWidth
    }

    /**
     * Same lazy inflate and hide-when-empty rule as the label, applied to the error line.
     */
    var errorMessage: CharSequence?
        get() {
            return errorView?.text
        }
        set(value) {
            if (errorView == null) {
                errorView = errorStub.inflate().findViewById(R.id.tvErrorMsg)
            }
            errorView?.apply {
                // errorText 为空时，不展示 errorView
                visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
                text = value
            }
        }

    var prefix: CharSequence?
        get() {
            return prefixView?.text
        }
        set(value) {
            // Clearing only hides an existing view: it neither inflates the stub nor clears the
            // stored prefix list.
            if (value.isNullOrEmpty()) {
                prefixView?.visibility = GONE
            } else {
                // A single non-empty value becomes a one-item list, so it is shown as plain text
                // with no menu.
                setPrefixList(listOf(value))
            }
        }

    fun setPrefixList(list: List<CharSequence>?) {
        if (prefixView == null) {
            // The accessibility delegate is attached once, when the prefix view is inflated.
            prefixView = prefixStub.inflate().findViewById<ZMPrismTextView?>(R.id.tvPrefix)?.apply {
                setAccessibilityDelegate(TextFieldAccessibilityDelegate(this@ZMPrismTextField))
            }
        }
        prefixView?.apply {
            // The list is stored only if the prefix view was found, because this assignment runs
            // inside the null-safe apply.
            prefixItems = list
            if (list.isNullOrEmpty()) {
                visibility = GONE
                return@apply
            }
            visibility = VISIBLE
            text = list[0]
            // One entry is shown as fixed text: any stepper icon and click handler from an earlier
            // longer list are removed.
            if (list.size == 1) {
                setCompoundDrawablesRelative(null, null, null, null)
                setOnClickListener(null)
                return@apply
            }
            // Two or more entries add the stepper icon at the end and make the prefix open the
            // choice menu, with the first entry shown at the start.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.zm_prism_text_field_stepper_icon, 0)
            setOnClickListener { showPrefixMenu() }
        }
    }

    var suffix: CharSequence?
        get() {
            return suffixView?.text
        }
        set(value) {
            // Mirrors the prefix setter: clearing hides an existing view and keeps the stored
            // suffix list.
            if (value.isNullOrEmpty()) {
                suffixView?.visibility = GONE
            } else {
                setSuffixList(listOf(value))
            }
        }

    fun setSuffixList(list: List<CharSequence>?) {
        if (suffixView == null) {
            // The suffix uses its own accessibility delegate type, attached once when the view is
            // inflated.
            suffixView = suffixStub.inflate().findViewById<ZMPrismTextView?>(R.id.tvSuffix)?.apply {
                setAccessibilityDelegate(TextFieldAccessibilityDelegate2(this@ZMPrismTextField))
            }
        }
        suffixView?.apply {
            suffixItems = list
            if (list.isNullOrEmpty()) {
                visibility = GONE
                return@apply
            }
            visibility = VISIBLE
            text = list[0]
            // Same one-entry and many-entry rules as the prefix, with the suffix menu opened on
            // click.
            if (list.size == 1) {
                setCompoundDrawablesRelative(null, null, null, null)
                setOnClickListener(null)
                return@apply
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.zm_prism_text_field_stepper_icon, 0)
            setOnClickListener { showSuffixMenu() }
        }
    }

    /**
     * Only focus is changed, so the user cannot place the cursor but code can still set the text.
     */
    fun setReadOnly(readOnly: Boolean) {
        editText.isFocusable = !readOnly
        editText.isFocusableInTouchMode = !readOnly
    }

    fun setMaxLength(@IntRange(from = 0) length: Int) {
        // A negative length is ignored and the previous limit stays in force.
        if (length < 0) return
        maxLength = length
        // The filter is re-chosen before the counter refresh, so the new limit takes effect for
        // input and display together.
        applyMaxLengthFilter()
        updateCounter()
    }

    fun getMaxLength(): Int {
        return maxLength
    }

    final override fun onSaveInstanceState(): Parcelable? {
        // If the base class saves nothing, this returns null and the field's own values are lost
        // too.
        val superState = super.onSaveInstanceState() ?: return null

        return TextFieldSavedState(superState).apply {
            // Values are stored as plain strings, so spans are dropped; prefix, suffix, limit and
            // icon are not saved.
            text = this@ZMPrismTextField.text?.toString()
            labelText = this@ZMPrismTextField.labelText?.toString()
            errorText = this@ZMPrismTextField.errorMessage?.toString()
        }
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type is passed unchanged to the base class.
        if (state !is TextFieldSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The text is restored after the base state; setting it runs the TextWatcher, so the
        // counter is refreshed.
        this.text = state.text
        // These setters inflate the label and error stubs even when the restored value is null;
        // the views are then hidden.
        this.labelText = state.labelText
        this.errorMessage = state.errorText
    }

    @JvmOverloads
    fun setTrailingIcon(icon: DrawableHolder? = null) {
        // Inflates the icon view on first call, so passing null also leaves an inflated but hidden
        // view.
        if (trailingIconView == null) {
            trailingIconView = trailingIconStub.inflate().findViewById(R.id.ivTrailingIcon)
        }
        val drawable = icon?.let {
            // A ready drawable wins over a resource id; an id of 0 counts as no icon.
            it.drawable ?: it.drawableResId.takeIf { resId -> resId != 0 }?.let { resId ->
                ContextCompat.getDrawable(context, resId)
            }
        }
        trailingIconView?.apply {
            visibility = if (drawable != null) VISIBLE else GONE
            setImageDrawable(drawable)
            // Each call clears the description and click handler, so these must be set again after
            // any call.
            contentDescription = null
            setOnClickListener(null)
        }
    }

    @StabilityInferred(parameters = 0)
    class TextFieldSavedState : AbsSavedState {
        var text: String? = null
        var labelText: String? = null
        var errorText: String? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            // Fields are read in the same order that writeToParcel writes them; changing one order
            // without the other corrupts the restored values.
            text = parcel.readString()
            labelText = parcel.readString()
            errorText = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(text)
            parcel.writeString(labelText)
            parcel.writeString(errorText)
        }
        
        /**
         * Implements the class-loader-aware creator so the loader can be passed to the base state;
         * the plain variant passes null.
         */
        class TextFieldSavedStateCreator : Parcelable.ClassLoaderCreator<TextFieldSavedState> {
            override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): TextFieldSavedState {
                return TextFieldSavedState(parcel, loader)
            }

            override fun createFromParcel(parcel: Parcel): TextFieldSavedState {
                return TextFieldSavedState(parcel, null)
            }

            override fun newArray(size: Int): Array<TextFieldSavedState?> {
                return arrayOfNulls<TextFieldSavedState>(size)
            }
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field, which the Android parcel mechanism looks up
             * by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TextFieldSavedState> = TextFieldSavedStateCreator()
        }
    }
}
