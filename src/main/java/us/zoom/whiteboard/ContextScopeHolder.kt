/*
 * Exposes a coroutine context as a closeable scope: close() cancels the context's Job and with it
 * coroutines launched here, and does nothing when there is no Job.
 */
package us.zoom.whiteboard

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ContextScopeHolder(val context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        context.cancel()
    }
}
