/*
 * Checked text view that hands background and text appearance work to helpers. On API 30 and above
 * it keeps the accessibility state description in step with the checked state. A description set
 * through setStateDescription wins. Passing null returns to the text the strategy derives for
 * checked or unchecked, and every setChecked call refreshes that derived text.
 */
package us.zoom.whiteboard

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.widget.TextViewCompat
import com.belrozo.whiteboard.R

open class StyledCheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismCheckedTextStyle
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {
    private val backgroundHelper = ViewBackgroundHolder(this)
    private val textAppearanceHelper = TextViewHolder(this)

    // Nullable because setChecked may run from the super constructor before this is initialized.
    private val stateDescriptionHelper: StateDescriptionHelper? =
        StateDescriptionHelper(this, attrs, defStyleAttr)

    @JvmField
    protected var stateDescription: CharSequence? = null

    /**
     * Property initializers have run by now, so this first update sees the helper.
     */
    init {
        applyTextAppearanceAttrs(this, attrs, defStyleAttr)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateStateDescription()
        }
    }

    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)

        applyTextViewAppearance(this, resId)
    }

    /**
     * Goes through TextViewCompat instead of the platform setter, which exists only from API 28.
     */
    override fun setLineHeight(lineHeight: Int) {
        TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.applyBackgroundRes(resId)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            updateStateDescription()
        }
    }

    /**
     * A non-null value is stored and shown as-is, pinning the description. Null clears the pin and
     * derives it again from the checked state.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    override fun setStateDescription(stateDescription: CharSequence?) {
        this.stateDescription = stateDescription
        if (stateDescription == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                updateStateDescription()
            }
        } else {
            super.setStateDescription(stateDescription)
        }
    }

    /**
     * The new strategy only takes effect through the null reset, which also drops any pinned
     * description.
     */
    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        stateDescriptionHelper?.stateDescription = strategy
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setStateDescription(null)
        }
    }

    /**
     * Does nothing while a description is pinned. If the helper is still null, the platform
     * description is set to null.
     */
    private fun updateStateDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && stateDescription == null) {
            super.setStateDescription(stateDescriptionHelper?.let { helper ->
                if (isChecked) {
                    val checkedStateDescription = helper.stateDescription.getCheckedDescription(helper.view)
                    return@let checkedStateDescription
                } else {
                    val uncheckStateDescription =
                        helper.stateDescription.getUncheckedDescription(helper.view)
                    return@let uncheckStateDescription
                }
            })
        }
    }
}
