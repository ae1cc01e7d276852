/*
 * Registers a PDF picker for a fragment and, once a PDF is chosen, loads it in a coroutine on the
 * fragment's activity. registerPdfPicker stores the picker state in FragmentRegistry.pendingStates
 * and adds a lifecycle observer. onPdfPicked needs a non-null uri, an entry for the fragment in
 * FragmentRegistry.fragmentWrappers and an attached activity, and otherwise does nothing.
 */
package us.zoom.whiteboard

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PdfAttachmentLauncher {
  companion object {
    @JvmField
    var importHandler: FileImportHandler? = null

    @JvmStatic
    fun registerPdfPicker(fragment: Fragment) {
      val pickerState = PickerLauncher(
        fragment,
        PickerLauncher.PickerConfig(
          PickerLauncher.PickerRequest(
            arrayListOf(FileImportHandler.FileType.PDF.mimeType()),
            fun(uri: Uri?) {
              onPdfPicked(fragment, uri)
            }
          ),
          2
        )
      )
      FragmentRegistry.pendingStates.put(fragment, pickerState)
      val lifecycle = fragment.lifecycle
      lifecycle.addObserver(WbCanvasLifecycleObserver(fragment, lifecycle))
    }

    @JvmStatic
    fun onPdfPicked(fragment: Fragment, pdfUri: Uri?) {
      if (pdfUri == null) return
      val saver = FragmentRegistry.fragmentWrappers[fragment] ?: return
      // The picked document receives the file registered for the fragment.
      val activity = fragment.activity ?: return
      // The load runs in the activity's lifecycleScope, so it is cancelled when the activity is
      // destroyed.
      activity.lifecycleScope.launch { UriLoadingCoroutine(pdfUri, activity, saver).load() }
    }
  }
}
