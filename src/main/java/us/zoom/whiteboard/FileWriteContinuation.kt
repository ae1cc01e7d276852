/*
 * Keeps the suspended state of FileSaver.writeFile, with step, data and file holding values across
 * suspension. invokeSuspend stores the result and re-enters writeFile with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package us.zoom.whiteboard

import java.io.File

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FileWriteContinuation(
    @JvmField val owner: FileSaver, completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    @JvmField
    var step: FileSaver.ExportCallback? = null
    @JvmField
    var data: Any? = null
    @JvmField
    var file: File? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        return owner.writeFile(null, this)
    }
}
