/*
 * Shapeable image view that adds a checkable/checked state, corner radii read from XML, and
 * accessibility state text. The checkable and checked flags feed both onCreateDrawableState and
 * the accessibility node info. On API 30+, setCheckable, setChecked and setStateDescription keep
 * the platform state description in step, using stateHelper's strategy for checked or unchecked
 * text unless an explicit description was stored. Corner changes arrive through cornerHelper's
 * onChange callback, which either rebuilds the ShapeAppearanceModel or clamps to the current size.
 * The checked flag survives recreation via SavedState.
 */
package us.zoom.prism.image

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.view.AbsSavedState
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.belrozo.whiteboard.R
import us.zoom.whiteboard.ButtonDrawableStates
import us.zoom.whiteboard.CornerShapeDelegate
import us.zoom.whiteboard.ImageViewHolder
import us.zoom.whiteboard.OnCheckedChangeListener
import com.google.android.material.imageview.ShapeableImageView
import us.zoom.whiteboard.StateDescriptionHelper
import us.zoom.whiteboard.StateDescriptionStrategy
import us.zoom.whiteboard.ViewBackgroundHolder

@StabilityInferred(parameters = 0)
open class ZMPrismImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr), Checkable {
    companion object {
        var defaultCount = 0
    }

    /**
     * Holds the strategy that supplies checked and unchecked descriptions;
     * setStateDescriptionStrategy replaces it.
     */
    private val stateHelper: StateDescriptionHelper = StateDescriptionHelper(
        view = this@ZMPrismImageView,
        attrs = attrs,
        defStyleAttr = defStyleAttr
    )

    private val backgroundDelegate = ViewBackgroundHolder(
        view = this@ZMPrismImageView
    )

    private val imageDelegate = ImageViewHolder(
        view = this@ZMPrismImageView
    )

    private var checkable: Boolean = false

    private var checked: Boolean = false

    /**
     * Last value given to setStateDescription; while it is null, setChecked regenerates the
     * platform description from the checked state on API 30+.
     */
    private var stateDescription: CharSequence? = null

    /**
     * onChange is assigned here, before init calls applyAttributes, so any change the helper
     * reports from then on reaches doOnCornerUpdated.
     */
    private val cornerHelper: CornerShapeDelegate = CornerShapeDelegate().apply {
        onChange = ::doOnCornerUpdated
    }

    /**
     * Read from prismAccessibilityClickRole; used as the role description only for clickable views
     * that have a click listener.
     */
    var accessibilityClickRole: String? = null

    init {
        // Checkable is applied before checked, so setChecked already sees the final checkable flag
        // when deciding whether to write a state description.
        var a =
            context.obtainStyledAttributes(attrs, R.styleable.ZMPrismImageView, defStyleAttr, 0)
        setCheckable(a.getBoolean(R.styleable.ZMPrismImageView_android_checkable, false))
        setChecked(a.getBoolean(R.styleable.ZMPrismImageView_android_checked, false))
        a.recycle()

        // A one-entry attribute array, so the role string is read at index 0.
        a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.prismAccessibilityClickRole
            ),
            defStyleAttr,
            0
        )
        accessibilityClickRole = a.getString(0)
        a.recycle()

        cornerHelper.applyAttributes(
            context = context,
            attrs = attrs,
            defStyleAttr = defStyleAttr,
            defStyleRes = 0
        )
    }

    /**
     * With ignoreChildAttr true the corners are only clamped, and only once the view has a nonzero
     * size; otherwise all four corners are rebuilt as rounded with the helper's current radii,
     * e.g. setCornerRadius(8f) yields four rounded corners of radius 8.
     */
    private fun doOnCornerUpdated(ignoreChildAttr: Boolean) {
        if (ignoreChildAttr) {
            if (width > 0 && height > 0) {
                cornerHelper.clampToBounds(width, height)
            }
        } else {
            setShapeAppearanceModel(
                ShapeAppearanceModel
                    .builder()
                    .setTopLeftCorner(CornerFamily.ROUNDED, cornerHelper.cornerTopLeft)
                    .setTopRightCorner(CornerFamily.ROUNDED, cornerHelper.cornerTopRight)
                    .setBottomLeftCorner(CornerFamily.ROUNDED, cornerHelper.cornerBottomLeft)
                    .setBottomRightCorner(CornerFamily.ROUNDED, cornerHelper.cornerBottomRight)
                    .build()
            )
        }
    }

    override fun setImageResource(@DrawableRes resId: Int) {
        if (resId != 0) {
            val imageView = imageDelegate.view
            imageView.setImageDrawable(
                ResourcesCompat.getDrawable(imageView.context.resources, resId, null)
            )
            return
        }
        imageDelegate.view.setImageDrawable(null)
    }

    override fun setBackgroundResource(resId: Int) {
        backgroundDelegate.applyBackgroundRes(resId)
    }

    /**
     * Each size change re-clamps the corners against the new width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cornerHelper.clampToBounds(w, h)
    }

    fun setCornerRadius(cornerRadius: Float) {
        cornerHelper.setCornerRadii(
            topLeft = cornerRadius,
            topRight = cornerRadius,
            bottomLeft = cornerRadius,
            bottomRight = cornerRadius
        )
    }

    /**
     * Two extra slots are reserved for the checkable and checked states that may be merged in;
     * each is added only while its flag is set.
     */
    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 2)
        if (checkable) {
            mergeDrawableStates(drawableState, ButtonDrawableStates.FROM_CHECKABLE)
        }
        if (checked) {
            mergeDrawableStates(drawableState, ButtonDrawableStates.FROM_CHECKED)

        }
        return drawableState
    }

    /**
     * Redraws only on an actual change; on API 30+ a checkable view stores a null description,
     * letting setStateDescription derive checked/unchecked text, while a non-checkable view gets
     * an empty description.
     */
    fun setCheckable(checkable: Boolean) {
        if (this.checkable != checkable) {
            this.checkable = checkable
            refreshDrawableState()
        }
        if (Build.VERSION.SDK_INT >= 30) {
            setStateDescription(
                if (this.checkable) {
                    null
                } else {
                    ""
                }
            )
        }
    }

    /**
     * After swapping the strategy, the same null-or-empty description is reapplied so checkable
     * views pick up the new strategy's text.
     */
    fun setStateDescriptionStrategy(strategy: StateDescriptionStrategy) {
        stateHelper.stateDescription = strategy
        if (Build.VERSION.SDK_INT >= 30) {
            setStateDescription(
                if (checkable) {
                    null
                } else {
                    ""
                }
            )
        }
    }

    final override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = checked
    }

    /**
     * Node info mirrors the checkable, checked and clickable flags through the compat wrapper.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val compatWrapper = AccessibilityNodeInfoCompat.wrap(info)
        compatWrapper.isCheckable = checkable
        compatWrapper.isChecked = checked
        compatWrapper.isClickable = isClickable

        if (!accessibilityClickRole.isNullOrEmpty()) {
            if (isClickable && hasOnClickListeners()) {
                compatWrapper.roleDescription = accessibilityClickRole
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun setStateDescription(stateDescription: CharSequence?) {
        this.stateDescription = stateDescription
        when {
            stateDescription != null -> {
                super.setStateDescription(stateDescription)
            }
            // set state description additionally after android 11
            Build.VERSION.SDK_INT >= 30 && stateDescription == null -> {
                super.setStateDescription(
                    if (checked)
                        stateHelper.stateDescription.getCheckedDescription(stateHelper.view)
                    else
                        stateHelper.stateDescription.getUncheckedDescription(stateHelper.view)
                )
            }
        }
    }

    final override fun isChecked() = checked

    /**
     * Goes through the isChecked property setter, i.e. setChecked, so drawable state and
     * description update too.
     */
    final override fun toggle() {
        isChecked = checked.not()
    }

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }

        // The description is regenerated only for checkable views with no explicit description
        // stored.
        if (Build.VERSION.SDK_INT >= 30 && checkable && stateDescription == null) {
            super.setStateDescription(
                if (this.checked)
                    stateHelper.stateDescription.getCheckedDescription(stateHelper.view)
                else
                    stateHelper.stateDescription.getUncheckedDescription(stateHelper.view)
            )
        }
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {}

    final override fun onSaveInstanceState(): Parcelable? {
        // No state is saved when the superclass returns null; otherwise checked is wrapped around
        // the superclass state.
        val superState = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(superState)
        savedState.checked = checked
        return savedState
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Foreign state is passed through unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restored through setChecked so drawable state and description follow the restored value.
        isChecked = state.checked
    }

    class SavedState : AbsSavedState {
        var checked = false

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // checked is stored as an int, 1 for true and 0 for false, and is read in the same
            // position it was written, after the superclass data.
            checked = source.readInt() == 1
        }

        final override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (checked) 1 else 0)
        }

        /**
         * Both createFromParcel overloads delegate to the parcel constructor; the loader-less one
         * passes a null class loader.
         */
        class SavedStateCreator : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) =
                SavedState(source, loader)

            override fun createFromParcel(source: Parcel) =
                SavedState(source, null)

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
