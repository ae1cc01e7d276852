package us.zoom.whiteboard

import kotlinx.coroutines.CoroutineScope

class WbScopeHolder(mainScope: CoroutineScope) {
    /**
     * The page listeners the dispatcher fans out to; LinkedHashSet keeps each once, in insertion
     * order.
     */
    val jobs: LinkedHashSet<WbPageListener> = LinkedHashSet()
}
