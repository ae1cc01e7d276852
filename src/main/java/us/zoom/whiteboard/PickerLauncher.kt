package us.zoom.whiteboard

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * A document picker registered on a fragment (before it is created): launch() opens the system
 * picker for the request's MIME types and the picked Uri (null when cancelled) goes to the
 * request's callback.
 */
class PickerLauncher(val fragment: Fragment, val config: PickerConfig) {

    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            config.request.callback(uri)
        }

    fun launch() {
        launcher.launch(config.request.mimeTypes.toTypedArray())
    }

    class PickerConfig(val request: PickerRequest, val requestType: Int)

    class PickerRequest(val mimeTypes: ArrayList<String>, val callback: (Uri?) -> Unit)
}
