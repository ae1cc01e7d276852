package us.zoom.whiteboard

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import us.zoom.video_sdk.Logger

/**
 * Saves one exported file (name, MIME type, bytes) where the user finds it: through MediaStore into
 * Downloads on Android Q and later (saveByScopedStorage), into the public Download folder before that
 * (saveByLegacyStorage). The outcome, with the saved location, goes to the ExportCallback.
 */
class FileSaver(
    val fileName: String,
    val mimeType: String,
    val data: ByteArray,
    val callback: ExportCallback,
) {
    fun interface ExportCallback {
        fun onExportFinished(success: Boolean, path: String?)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    suspend fun saveByScopedStorage(activity: FragmentActivity, relativePath: String?) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath ?: Environment.DIRECTORY_DOWNLOADS)
        }
        val uri = withContext(Dispatchers.IO) {
            activity.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        }
        if (uri == null) {
            Logger.error(TAG, "saveByScopedStorage, insert failed: $fileName")
            callback.onExportFinished(false, null)
            return
        }
        UriLoadingCoroutine(uri, activity, this).load()
        callback.onExportFinished(true, uri.toString())
    }

    suspend fun saveByLegacyStorage(directory: File?) {
        val folder = directory ?: Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        writeFile(File(folder, fileName))
    }

    suspend fun writeFile(file: File) {
        withContext(Dispatchers.IO) {
            file.parentFile?.mkdirs()
            FileWriteSuspendLambda(file, data, callback).write()
        }
    }

    companion object {
        private const val TAG = "FileSaver"
    }
}
