/*
 * Holds a handler and a key so a coroutine can call the handler with that key later.
 */
package us.zoom.whiteboard

class KeyedInvokeTask(private val handler: BlankPageCheckRef, private val key: String) {
    suspend fun run() {
        handler.invoke(key)
    }
}
