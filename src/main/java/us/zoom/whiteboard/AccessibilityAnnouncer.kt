/*
 * Sends a spoken accessibility announcement of the given text. Each check returns early, so no
 * event is built unless the text is non-blank, the manager exists and is enabled, and at least one
 * spoken-feedback service is on.
 */
package us.zoom.whiteboard

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object AccessibilityAnnouncer {
    fun announce(context: Context, content: String?) {
        if (content.isNullOrBlank()) {
            return
        }
        val manager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                ?: return
        if (!manager.isEnabled) {
            return
        }
        val services =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        if (services.isEmpty()) {
            return
        }
        // TYPE_ANNOUNCEMENT carries the text itself, and packageName tags the event with the
        // calling app.
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            text.add(content)
            packageName = context.packageName
        }
        try {
            manager.sendAccessibilityEvent(event)
        } catch (_: IllegalStateException) {
            // 发送失败时直接忽略
        }
    }
}
