/*
 * Keeps the suspended state of FileSaver.saveMedia. activity, filename, data, values and uri hold
 * its values across suspension, and label and result track where and with what it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package us.zoom.whiteboard

import android.content.ContentValues
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MediaSaveContinuation(
    @JvmField val owner: FileSaver, completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    @JvmField
    var activity: FragmentActivity? = null
    @JvmField
    var filename: Any? = null
    @JvmField
    var data: Any? = null
    @JvmField
    var values: ContentValues? = null
    @JvmField
    var uri: Uri? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters saveMedia with null for both leading arguments, passing this object as the
        // continuation.
        return owner.saveMedia(null, null, this)
    }
}
