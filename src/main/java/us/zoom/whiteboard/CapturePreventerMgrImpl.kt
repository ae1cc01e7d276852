/*
 * Forwards the ICapturePreventerMgr calls to one shared CapturePreventerMgrImpl2 holder. api is
 * read from the holder on every access, while di and state come from its lazy values and are built
 * on first read.
 */
package us.zoom.whiteboard

import us.zoom.uicommon.capture.preventer.base.ICapturePreventerMgr
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateClient

object CapturePreventerMgrImpl : ICapturePreventerMgr {
    val holder = CapturePreventerMgrImpl2()

    override fun initialize(apiGenerator: () -> CapturePreventerApi) {
        holder.initialize(apiGenerator)
    }

    override fun release() {
        holder.release()
    }

    override val api: CapturePreventerApi? get() = holder.api

    override val di: CapturePreventerDi get() = holder.diLazy.value

    override val state: ICapturePreventerStateClient get() = holder.stateLazy.value

}
