/*
 * Runs the capture preventer's lifecycle. initialize creates a main-thread coroutine scope and
 * then the API from the supplied factory. release launches component cleanup on that scope and
 * then closes the scope and drops the API. The di container and the state holder are created
 * lazily on first access and are not reset by release, so they survive a release and re-initialize
 * cycle. The initialized flag guards both calls, so a repeated call only logs a warning.
 */
package us.zoom.whiteboard

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import us.zoom.uicommon.capture.preventer.base.ICapturePreventerHost
import us.zoom.uicommon.capture.preventer.base.ICapturePreventerMgr
import us.zoom.video_sdk.Logger

class CapturePreventerMgrImpl2 : ICapturePreventerMgr, ICapturePreventerHost {

    private var initialized = false

    override var api: CapturePreventerApi? = null
        private set
    private var scope: ContextScopeHolder? = null

    /**
     * NONE mode does no locking, so the first access must come from a single thread or two
     * instances may be built.
     */
    val diLazy = lazy(LazyThreadSafetyMode.NONE) { createDi() }
    val stateLazy = lazy(LazyThreadSafetyMode.NONE) { createState() }

    override val di: CapturePreventerDi
        get() = diLazy.value

    // One holder serves as both the state client and the state host
    override val state: CapturePreventerStateHolder
        get() = stateLazy.value

    private fun createState(): CapturePreventerStateHolder {
        return CapturePreventerStateHolder()
    }

    private fun createDi(): CapturePreventerDiContainerImpl {
        return CapturePreventerDiContainerImpl(this)
    }

    override val lifecycleScope: CoroutineScope?
        get() = scope

    override fun initialize(apiGenerator: () -> CapturePreventerApi) {
        if (initialized) {
            Logger.warn(
                "CapturePreventerMgrImpl",
                "[initialize] already isInitialized"
            )
        } else {
            Logger.e("CapturePreventerMgrImpl", "[initialize]")
            initialized = true
            // With SupervisorJob, one failed child does not cancel the others. Main.immediate runs
            // launched work at once when the caller is already on the main thread.
            scope = ContextScopeHolder(SupervisorJob() + Dispatchers.Main.immediate)
            this.api = apiGenerator.invoke()
        }
    }

    override fun release() {
        if (initialized) {
            Logger.e("CapturePreventerMgrImpl", "[release]")
            initialized = false
            // Reading diLazy.value here builds the container if di was never accessed before.
            val diContainer = diLazy.value
            diContainer.host.lifecycleScope?.launch {
                diContainer.releaseComponents()
            } ?: Logger.warn("CapturePreventerDiContainerImpl", "[release] lifecycleScope is null")
            scope?.close()
            scope = null
            api = null
        } else {
            Logger.warn("CapturePreventerMgrImpl", "[release] not initialized")
        }
    }
}
