/*
 * Adjusts how a view group appears to accessibility services, working on the AccessibilityNodeInfo
 * passed in. One extension reorders the node's child entries by a per-view order value. The other
 * adds or detaches a role-description child so a clickable group announces a role, and it may add
 * that child view to the group.
 */
package us.zoom.whiteboard

import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.children
import com.belrozo.whiteboard.R

/**
 * Re-adds descendants to the node info sorted by AccessibilityOrderParams.accessibilityOrder. It does nothing
 * unless some descendant sets a non-zero order.
 */
fun ViewGroup.reorderChildrenByOrder(info: AccessibilityNodeInfo) {
    val descendants = collectDescendants(null)
    if (descendants.isEmpty()) {
        return
    }
    val hasOrder = descendants.any { child ->
        val lp = child.layoutParams
        lp is AccessibilityOrderParams && lp.accessibilityOrder != 0
    }
    if (!hasOrder) {
        return
    }
    // Only descendants that removeChild reports as present are re-added. sortedBy is stable, so
    // views with equal order, including the 0 given to other layout params, keep their collected
    // order; orders 2, 0, -1 come back as -1, 0, 2.
    val sorted = descendants.filter { child -> info.removeChild(child) }.sortedBy { child ->
        val lp = child.layoutParams
        if (lp is AccessibilityOrderParams) lp.accessibilityOrder else 0
    }
    for (child in sorted) {
        info.addChild(child)
    }
}

fun ViewGroup.applyClickRole(info: AccessibilityNodeInfo, role: String?) {
    // With no role, or when the group is not clickable or has no click listener, the first
    // RoleDescriptionTextView is detached from the node info only and stays in the group.
    if (role.isNullOrEmpty() || !isClickable || !hasOnClickListeners()) {
        val children = children.filterIsInstance<RoleDescriptionTextView>()
        val existing = children.firstOrNull() ?: return
        info.removeChild(existing)
        return
    }

    // The default click-role string becomes a switch on or off role when findSwitchCompat returns
    // a view, otherwise the button role. Any other role is announced as given.
    val roleText = when (role) {
        context.getString(R.string.zm_prism_acc_default_click_role_string) -> {
            val switch = findSwitchCompat()
            switch?.let {
                if (it.isChecked) {
                    context.getString(R.string.zm_prism_acc_role_switch_on)
                } else {
                    context.getString(R.string.zm_prism_acc_role_switch_off)
                }
            } ?: context.getString(R.string.zm_prism_acc_role_button)
        }

        else -> {
            role
        }
    }
    val children = children.filterIsInstance<RoleDescriptionTextView>()
    val textView = children.firstOrNull()
        ?: RoleDescriptionTextView(context).also { this.addView(it) }
    textView.roleDescription = roleText
    // Removing before adding keeps the role child a single entry, appended after the node's other
    // children.
    info.removeChild(textView)
    info.addChild(textView)
}
