/*
 * Process-wide singleton holding the SDK application, an initialization flag, a service locator
 * and an optional web callback; eventDispatcher exposes a read-only shared flow with one extra
 * buffer slot.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import us.zoom.internal.SDKApplication

@SuppressLint("StaticFieldLeak")
object WbGlobalState {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sdkApplication: SDKApplication
    var isInitialized = false
    @JvmField
    var eventBus = ServiceLocator()
    var api: WbWebCallback? = null


    val eventDispatcher = MutableSharedFlow<Any>(extraBufferCapacity = 1).asSharedFlow()
}
