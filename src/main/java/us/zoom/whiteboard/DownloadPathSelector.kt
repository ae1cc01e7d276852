/*
 * Picks a free file path for a web view download under a Documents folder and reports it through
 * the shared Delegate rather than through the return value. selectDownloadPath makes sure
 * DelegateHolder.delegate exists and checks storage permission. It then gets a base directory from
 * getDocumentDir, which prefers the public Documents directory and falls back to the app-specific
 * one. Finally it finds a name that is not yet taken inside a zoom_unifywebview subfolder. Every
 * path through selectDownloadPath that gets past the null check makes exactly one callback and
 * returns true.
 */
package us.zoom.whiteboard

import android.Manifest
import android.os.Environment
import java.io.File
import kotlin.jvm.functions.Function4
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.unite.jni.Delegate
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger

/**
 * Computes download destinations for unify web view downloads.
 */
object DownloadPathSelector {

    /**
     * Returns false only when url or filename is null, and then makes no callback. Otherwise
     * onSelectDownloadPathByDialog receives 0 and a path on success, 17 and an empty path when
     * permission or the base directory is missing, or 12 and the last candidate path when every
     * suffix is taken.
     */
    @JvmStatic
    fun selectDownloadPath(url: String?, filename: String?, downloadId: Long): Boolean {
        if (url == null || filename == null) {
            return false
        }

        // The value is discarded; only accessing the instance matters here, and it happens before
        // the delegate is touched.
        HybridRegistry.RegistryHolder.instance
        // Creates the shared Delegate on first use so that DownloadPathCallback is never built
        // with null.
        if (DelegateHolder.delegate == null) {
            DelegateHolder.delegate = Delegate()
        }
        val listener = DownloadPathCallback(DelegateHolder.delegate)
        // The permission check runs only when isAtLeastM is true and isAtLeastT is false; outside
        // that range the code goes straight to choosing a directory.
        if (!ZmOsUtils.isAtLeastT() && ZmOsUtils.isAtLeastM() && !StoragePermissionUtils.hasPermissions(
                AppContextHolder.getContext(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        ) {
            Logger.warn(TAG_PATH_SELECT, "selectDownloadPathByDialog, not has file permission")
            listener.invoke(url, downloadId, "", 17)
            return true
        }

        val documentDir = getDocumentDir()
        if (documentDir == null) {
            Logger.warn(TAG_PATH_SELECT, "selectDownloadPathByDialog, can not get document dir")
            listener.invoke(url, downloadId, "", 17)
            return true
        }
        // All downloads collect in one subfolder under the chosen Documents directory.
        val dir = File(documentDir, "zoom_unifywebview")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // name keeps only the last path component, so "a/b/report.pdf" becomes "report.pdf".
        val baseName = File(filename).name
        var file = File(dir, baseName)
        if (!file.exists()) {
            listener.invoke(url, downloadId, file.absolutePath, 0)
            return true
        }

        // "report.pdf" gives "report" and "pdf", so the candidates are report_0.pdf, report_1.pdf,
        // and so on. "archive.tar.gz" gives archive.tar_0.gz. "README" has an empty extension, so
        // the candidates are README_0, README_1, and so on.
        val nameWithoutExt = baseName.substringBeforeLast('.')
        val extension = baseName.substringAfterLast('.', "")
        // Tries suffixes 0 through 1023 in order and reports the first one that does not exist.
        for (i in 0 until 1024) {
            file = if (extension.isEmpty()) File(dir, "${baseName}_$i") else File(dir, "${nameWithoutExt}_${i}.$extension")
            if (!file.exists()) {
                listener.invoke(url, downloadId, file.absolutePath, 0)
                return true
            }
        }

        // Reached only when every candidate exists; file then holds the _1023 candidate.
        listener.invoke(url, downloadId, file.absolutePath, 12)
        return true
    }

    /**
     * Tries the public Documents directory, then the app-specific one; each counts only if it
     * already exists or mkdirs succeeds. Any exception is logged and becomes null.
     */
    @JvmStatic
    fun getDocumentDir(): File? {
        return try {
            // This return exits getDocumentDir directly, so the fallback below runs only when the
            // public directory is unusable.
            getPublicDocumentDir()?.let {
                return it
            }

            // getExternalFilesDir returns null when shared storage is unavailable, which ends the
            // lookup with null.
            val documentDir = AppContextHolder.getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                ?: return null
            if (documentDir.exists()) {
                Logger.info(TAG_PATH_SELECT, "try to getDocumentDir, use app Document")
                return documentDir
            }
            if (documentDir.mkdirs()) {
                Logger.info(TAG_PATH_SELECT, "try to getDocumentDir, use app Document")
                return documentDir
            }
            Logger.warn(TAG_PATH_SELECT, "try to getDocumentDir, no available")
            null
        } catch (e: Exception) {
            Logger.warn(TAG_PATH_SELECT, "try to getDocumentDir for download, exception: $e")
            null
        }
    }

    /**
     * Returns null when the directory is absent and mkdirs fails, for example without write
     * access.
     */
    private fun getPublicDocumentDir(): File? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (dir.exists()) {
            Logger.info(TAG_PATH_SELECT, "try to getDocumentDir, use public Document")
            return dir
        }
        if (dir.mkdirs()) {
            Logger.info(TAG_PATH_SELECT, "try to getDocumentDir, use public Document")
            return dir
        }
        return null
    }

    /**
     * Wraps the Delegate as a four-argument function so that every outcome goes through one invoke
     * call.
     */
    private class DownloadPathCallback(private val listener: Delegate) :
        Function4<String, Long, String, Int, Unit> {
        override fun invoke(url: String, downloadId: Long, path: String, result: Int) {
            listener.onSelectDownloadPathByDialog(url, downloadId, path, result)
        }
    }
}

private const val TAG_PATH_SELECT = "SelectDownloadPathByDialogHandler"
