/*
 * Checks a local offline-resources path and, when it is a zip, unpacks it into a folder under the
 * app's internal data path. It returns that folder, its path and the original file name. prepare()
 * reports every failed check by throwing IllegalStateException through error(), so callers must
 * catch it. It does blocking file work, and UnifyWebViewUseCase runs it on the IO dispatcher.
 */
package us.zoom.whiteboard

import android.content.Context
import java.io.File
import us.zoom.hybrid.protos.ZmHybridProtos
import us.zoom.video_sdk.FileUtils

class PrepareOfflineResourcesJob(private val pathInfo: ZmHybridProtos.LocalPathInfo, private val context: Context) {
    fun prepare(): UnifyWebViewUseCase.PreparedOfflineResourcesData {
        val resourcesPath = File(pathInfo.filePath)
        if (!resourcesPath.exists()) {
            error("Offline resources file does not exist: '${pathInfo.filePath}'")
        }
        val offlineResourcesFileName = resourcesPath.name
        if (offlineResourcesFileName.isEmpty()) {
            error("Offline resource file name is incorrect: '${pathInfo.filePath}'")
        }

        // A zip must be a regular file, and a non-zip entry must not be one, so it is expected to
        // be an unpacked directory.
        if (pathInfo.isZip != resourcesPath.isFile) {
            error("File type mismatch for '${pathInfo.filePath}', isZip=${pathInfo.isZip}, isFile=${resourcesPath.isFile}")
        }

        var offlineResourcesDir = pathInfo.filePath
        var offlineResourcesDirFile = resourcesPath
        if (pathInfo.isZip) {
            if (!offlineResourcesFileName.endsWith(".zip")) {
                error("Offline resources file name (zip suffix) is incorrect: '${pathInfo.filePath}'")
            }

            val internalDataPath = FileUtils.getInternalDataPath(context, true, true)
            if (internalDataPath.isNullOrEmpty()) {
                error("Failed to get the data path")
            }
            // The suffix check above guarantees ".zip" is present, so lastIndexOf finds the
            // suffix: "Bundle.zip" gives "Bundle", and "a.zip.zip" gives "a.zip".
            val destDirName = offlineResourcesFileName.take(offlineResourcesFileName.lastIndexOf(".zip"))
            offlineResourcesDir = internalDataPath + File.separator + "zoom_unite_offline_apps" + File.separator + destDirName
            // Unpack again when asked to replace or when nothing was unpacked yet.
            if (pathInfo.replaceOld || !File(offlineResourcesDir).exists()) {
                // Clears any earlier unpack before extracting, so files from an older archive do
                // not remain mixed in.
                FileUtils.deletePath(offlineResourcesDir)
                FileUtils.unzip(pathInfo.filePath, offlineResourcesDir)
            }
            offlineResourcesDirFile = File(offlineResourcesDir)
        }
        // Catches an unzip that left no folder, and a directory path that vanished after the first
        // check.
        if (!offlineResourcesDirFile.exists()) {
            error("Offline resources dir does not exist: '${pathInfo.filePath}'")
        }

        return UnifyWebViewUseCase.PreparedOfflineResourcesData(
            offlineResourcesDirFile = offlineResourcesDirFile,
            offlineResourcesDir = offlineResourcesDir,
            offlineResourcesFileName = offlineResourcesFileName,
        )
    }
}
