/*
 * Runs FileSaver's two save routes on one fixed byte payload and checks both where the bytes end
 * up and what the completion callback receives. The callback appends an (ok, path) pair to
 * results, so each test expects exactly one entry. Both save functions suspend, and runBlocking
 * drives each to completion before the assertions run.
 */
package us.zoom.whiteboard

import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Saving a file: an exported file is written through MediaStore on Q+ (UriLoadingCoroutine ->
 * UriWriter) and into a folder before Q (FileWriteSuspendLambda); the callback gets the saved place.
 */
@RunWith(RobolectricTestRunner::class)
class FileSaverTest {
    /**
     * The content is arbitrary; both tests compare the written output byte for byte against it.
     */
    private val bytes = "%PDF-1.4 whiteboard".toByteArray()
    private val results = ArrayList<Pair<Boolean, String?>>()
    /**
     * A file name, a MIME type and the payload go in, and a callback comes back with success and
     * the saved location.
     */
    private val saver = FileSaver("board.pdf", "application/pdf", bytes) { ok, path -> results.add(ok to path) }

    @Test
    fun scopedStorageWritesTheBytesToTheInsertedUri() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val out = ByteArrayOutputStream()
        // The shadow resolver hands back this stream for that media URI, so whatever the saver
        // writes there can be read back from out.
        shadowOf(activity.contentResolver).registerOutputStream(
            android.net.Uri.parse("content://media/external/downloads/1"), out)

        runBlocking { saver.saveByScopedStorage(activity, null) }

        // On the scoped route the callback reports the content URI as its path string.
        assertEquals(listOf(true to "content://media/external/downloads/1"), results)
        assertArrayEquals(bytes, out.toByteArray())
    }

    @Test
    fun legacyStorageWritesTheFileIntoTheFolder() {
        // The folder name is unique to each run and the folder is not created here, so a passing
        // test shows that saveByLegacyStorage creates it and that no leftover file makes exists()
        // pass.
        val dir = File(System.getProperty("java.io.tmpdir"), "filesaver-" + System.nanoTime())

        runBlocking { saver.saveByLegacyStorage(dir) }

        val file = File(dir, "board.pdf")
        assertTrue(file.exists())
        assertArrayEquals(bytes, file.readBytes())
        // On the legacy route the callback reports the absolute path of the written file.
        assertEquals(listOf(true to file.absolutePath), results)
    }
}
