/*
 * Builds a chain of lazily created services: a MainScope, a WbScopeHolder wrapping it, and an
 * ObserverDispatcher and a WebWbNativeSink that both take that holder. Each Lazy builds its value
 * on the first .value read and reuses it after that, so both consumers share one holder and one
 * scope per ServiceLocator.
 */
package us.zoom.whiteboard

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@StabilityInferred(parameters = 0)
class ServiceLocator {

    val mainScope: Lazy<CoroutineScope> = lazy {
        createMainScope()
    }
    val coroutineHelper: Lazy<WbScopeHolder> = lazy {
        createCoroutineHelper(this)
    }


    val controllerHelper: Lazy<ObserverDispatcher> = lazy {
        createControllerHelper(this)
    }


    @JvmField
    val listener: Lazy<WebWbNativeSink> = lazy {
        createNetworkHelper(this)
    }
    companion object {
        fun getSharedConfig(): WbWebCallback? {
            return WbGlobalState.api
        }

        fun createMainScope(): CoroutineScope {
            return MainScope()
        }
        fun createCoroutineHelper(locator: ServiceLocator): WbScopeHolder {
            return WbScopeHolder(mainScope = locator.mainScope.value)
        }
        fun createControllerHelper(locator: ServiceLocator): ObserverDispatcher {
            return ObserverDispatcher(dispatcher = locator.coroutineHelper.value)
        }
        fun createNetworkHelper(locator: ServiceLocator): WebWbNativeSink {
            val appCtx = WbGlobalState.sdkApplication
            // getSharedConfig is passed as a function rather than called here; the sink gets
            // whatever WbGlobalState.api holds at the time it calls it.
            return WebWbNativeSink(this::getSharedConfig, dispatcher = locator.coroutineHelper.value, appCtx = appCtx)
        }
    }
}
