/*
 * Runs UriWriter.write for the given uri, activity and FileSaver callback on the IO dispatcher,
 * suspending the caller until the write returns.
 */
package us.zoom.whiteboard

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriLoadingCoroutine(
    private val uri: Uri,
    private val activity: FragmentActivity,
    private val callback: FileSaver
) {

    suspend fun load() {
        withContext(Dispatchers.IO) { UriWriter(uri, activity, callback).write() }
    }
}
