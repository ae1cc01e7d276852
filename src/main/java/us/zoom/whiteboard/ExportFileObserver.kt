/*
 * Turns an observed export result into a request to save a file. A null result is reported as an
 * error, and a pair missing either its content type or its bytes is ignored. Otherwise a FileSaver
 * is registered for the attached fragment before the current API is asked to save the export for
 * that same fragment.
 */
package us.zoom.whiteboard

import android.util.Pair
import android.webkit.MimeTypeMap
import androidx.lifecycle.Observer
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger

class ExportFileObserver(val fragmentHost: WbCanvasLogic) : Observer<Pair<String?, ByteArray?>?> {
    override fun onChanged(value: Pair<String?, ByteArray?>?) {
        value ?: kotlin.run {
            ErrorReporter.report("getExportFile")
            return
        }
        val contentType = value.first
        val bytes = value.second
        // The export file is saved only when both the content type and the bytes are present.
        if(contentType == null || bytes == null) return
        val holder = WbGlobalState.eventBus.listener.value
        val fragment = fragmentHost.mAttachedFragment
        // The extension comes from the MIME type, so "image/png" gives a name like
        // whiteboard_<millis>.png.
        val fileName = "whiteboard_" + System.currentTimeMillis() + "." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
        FragmentRegistry.fragmentWrappers[fragment] = FileSaver(fileName, contentType, bytes) { success, path ->
            Logger.info("ExportFileObserver", "export saved=%s path=%s", success, path)
        }
        holder.api?.saveExportFile(fragment)
    }
}
