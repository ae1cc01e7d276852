/*
 * Fans page visibility changes and page events out to every listener in the holder's jobs
 * collection.
 */
package us.zoom.whiteboard

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ObserverDispatcher(private val dispatcher: WbScopeHolder) : WbPageListener {

    override fun onVisibilityChanged(visible: Boolean) {
        // Copy first so the observer collection may change during dispatch
        val jobs = dispatcher.jobs.toSet()
        jobs.forEach { observer ->
            observer.onVisibilityChanged(visible)
        }
    }

    override fun onPageEvent(type: Int, userId: String?, pageId: Long) {
        // Snapshot for the same reason as above; toSet also drops equal duplicates, so each
        // listener is called once.
        val jobs = dispatcher.jobs.toSet()
        jobs.forEach { observer ->
            observer.onPageEvent(type, userId, pageId)
        }
    }
}
