/*
 * Wraps a WebViewHealthMonitor so that its checkBlankPage can be handed around as a suspend
 * (String) -> Any? value bound to that one monitor.
 */
package us.zoom.whiteboard

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend function reference to WebViewHealthMonitor.checkBlankPage().
class BlankPageCheckRef(monitor: WebViewHealthMonitor) :
    FunctionReferenceImpl(
        2,  // arity = 2 (url, continuation)
        monitor,
        WebViewHealthMonitor::class.java,
        "checkBlankPage",
        "checkBlankPage(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (String) -> Any? {

    /**
     * Casts the receiver back to the monitor given to the constructor, then suspends inside
     * checkBlankPage with the given url.
     */
    override suspend fun invoke(url: String): Any? =
        (boundReceiver as WebViewHealthMonitor).checkBlankPage(url)
}
