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
     * Both post helpers put the whiteboard type (1 dashboard, 2 canvas) in the pair's first slot;
     * each page's observer takes only the items of its own type.
     */
    val textLiveData: LiveValue<Pair<Int?, String?>> = LiveValue()
    fun postText(type: Int, text: String?) {
        textLiveData.value = Pair(type, text)
    }

    val itemLiveData: LiveValue<Pair<Int?, JsResponse?>> = LiveValue()
    fun postItem(type: Int, item: JsResponse?) {
        itemLiveData.value = Pair(type, item)
    }

    val stateLiveData: LiveValue<TimedNotice?> = LiveValue()
    val dataLiveData: LiveValue<Pair<String?, ByteArray?>> = LiveValue()
    val visibleLiveData: LiveValue<Boolean?> = LiveValue()
    val enabledLiveData: LiveValue<Boolean?> = LiveValue()
    val loadingLiveData: LiveValue<Boolean> = LiveValue()
}
