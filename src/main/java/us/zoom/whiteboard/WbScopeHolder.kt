package us.zoom.whiteboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class WbScopeHolder(mainScope: CoroutineScope) {
    /**
     * LinkedHashSet keeps each job once, in insertion order.
     */
    val jobs: LinkedHashSet<Job> = LinkedHashSet()
}
