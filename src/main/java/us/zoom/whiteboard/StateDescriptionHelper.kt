package us.zoom.whiteboard

import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import com.belrozo.whiteboard.R

public class StateDescriptionHelper(public val view: View) {

    constructor(view: View, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : this(view) {
        val a = view.context.obtainStyledAttributes(
            attrs, R.styleable.ZMPrismStateDescriptionHelper,
            defStyleAttr,
            0
        )
        // Type 0, also the default when the attribute is unset, maps to CheckStateAccessibility.instance
        // and 1 to SelectedStateDescriber; any other value keeps the property's initial
        // CheckStateAccessibility.instance.
        when (a.getInt(R.styleable.ZMPrismStateDescriptionHelper_prismStateDescriptionType, 0)) {
            0 -> {
                stateDescription = CheckStateAccessibility.instance
            }

            1 -> {
                stateDescription = SelectedStateDescriber
            }
        }

        a.recycle()
    }

    public var stateDescription: StateDescriptionStrategy = CheckStateAccessibility.instance
}
