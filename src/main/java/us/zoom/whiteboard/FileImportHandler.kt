package us.zoom.whiteboard

/**
 * A file import into the canvas that waits for the storage permission: once granted, the picker
 * opens, and the request counts as handled.
 */
class FileImportHandler(val launcher: PickerLauncher) {
    var isRequestHandled = false

    fun onStoragePermissionGranted() {
        isRequestHandled = true
        launcher.launch()
    }

    enum class FileType(private val mimeType: String) {
        PDF("application/pdf");

        fun mimeType(): String = mimeType
    }
}
