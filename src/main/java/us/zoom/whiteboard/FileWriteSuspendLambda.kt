/*
 * Writes the byte array to the file, closing the stream through use, and only if no write throws
 * reports success and the absolute path to the export callback.
 */
package us.zoom.whiteboard

import java.io.File
import java.io.FileOutputStream

class FileWriteSuspendLambda(
    val file: File,
    val data: ByteArray,
    val callback: FileSaver.ExportCallback
) {
    fun write() {
        FileOutputStream(file).use { output ->
            output.write(data)
            output.flush()
        }
        callback.onExportFinished(true, file.absolutePath)
    }
}
