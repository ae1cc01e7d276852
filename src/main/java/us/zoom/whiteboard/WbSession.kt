package us.zoom.whiteboard

/**
 * Whiteboard state of the joined session: set up by the SDK helper's init(), read by the web-view
 * sink, the state observer and the canvas. Notices that arrive before the UI has a view model wait
 * in cachedSourceInfoList.
 */
class WbSession {
    var isInitialized = false
    lateinit var dependencyManager: ViewState
    var handler: WbStabilityStub? = null
    var viewModel: WebWbViewModel? = null
    var uiProxy: ActivityRef? = null
    val cachedSourceInfoList: MutableList<TimedNotice> = ArrayList()
    var textHolder: TextHolder? = TextHolder()

    companion object {
        private val instance = WbSession()

        @JvmStatic
        fun getInstance(): WbSession = instance
    }
}
