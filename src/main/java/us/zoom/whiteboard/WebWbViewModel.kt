package us.zoom.whiteboard

import android.util.Pair
import us.zoom.libtools.lifecycle.viewmodel.ZmBaseViewModel
import us.zoom.video_sdk.LiveValue

class WebWbViewModel : ZmBaseViewModel() {
    companion object {
        const val NAME: String = "WebWbViewModel"
    }

    override fun getViewModelName(): String {
        return NAME
    }

    /**
     * Both post helpers always put 2 in the pair's first slot, so observers reading first will
     * only see 2 from these paths.
     */
    val textLiveData: LiveValue<Pair<Int?, String?>> = LiveValue()
    fun postText(text: String?) {
        textLiveData.value = Pair(2, text)
    }

    val itemLiveData: LiveValue<Pair<Int?, JsResponse?>> = LiveValue()
    fun postItem(item: JsResponse?) {
        itemLiveData.value = Pair(2, item)
    }

    val stateLiveData: LiveValue<TimedNotice?> = LiveValue()
    val dataLiveData: LiveValue<Pair<String?, ByteArray?>> = LiveValue()
    val visibleLiveData: LiveValue<Boolean?> = LiveValue()
    val enabledLiveData: LiveValue<Boolean?> = LiveValue()
    val loadingLiveData: LiveValue<Boolean> = LiveValue()
}
