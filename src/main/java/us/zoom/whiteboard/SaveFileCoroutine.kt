/*
 * Runs the export save for one FileSaver: it checks storage permission, then writes through scoped
 * or legacy storage, reporting failure to the saver's callback.
 */
package us.zoom.whiteboard

import androidx.fragment.app.FragmentActivity
import java.io.IOException
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.video_sdk.Logger

class SaveFileCoroutine(
  private val activity: FragmentActivity,
  private val saver: FileSaver
) {

  suspend operator fun invoke() {
    // Proceeds when isAtLeastT is true, isAtLeastM is false, or write permission is granted;
    // otherwise it reports failure without writing.
    if (!(ZmOsUtils.isAtLeastT() || !ZmOsUtils.isAtLeastM() || StoragePermissionUtils.hasPermissions(activity, StoragePermissionUtils.writeStoragePermissions))) {
      saver.callback.onExportFinished(false, null)
      return
    }
    Logger.info("SaverFactory", "saveFileByCustom start saveFileByCustom ${saver.fileName}")

    // Only IOException is caught and reported as failure; other exceptions leave the coroutine.
    try {
      with(saver) {
        if (ZmOsUtils.isAtLeastQ()) saveByScopedStorage(activity, null)
        else saveByLegacyStorage(null)
      }
    } catch (e: IOException) {
      Logger.error("SaverFactory", "saveFileByCustom failed: ${e.message}")
      saver.callback.onExportFinished(false, null)
    }
  }
}
