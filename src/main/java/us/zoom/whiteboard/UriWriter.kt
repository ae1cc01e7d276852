/*
 * Writes payload.data to the content URI through the activity's content resolver; a null URI or
 * stream writes nothing.
 */
package us.zoom.whiteboard

import android.net.Uri
import androidx.fragment.app.FragmentActivity

class UriWriter(val uri: Uri?, val activity: FragmentActivity, val payload: FileSaver) {
    fun write() {
        uri ?: return
        activity.contentResolver.openOutputStream(uri)?.use { out ->
            out.write(payload.data)
            out.flush()
        }
    }
}
