/*
 * Routes fragment results through the handler owned by the hosting ZMActivity. A request's target
 * id and request code travel in the fragment's arguments under two fixed keys, which are copied
 * into the result bundle before dispatch. The register and set functions return false when the
 * activity is not a ZMActivity or has no handler, and in that case nothing is delivered.
 */
@file:JvmName("FragmentResultHandler")

package us.zoom.uicommon.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.uicommon.activity.ZMActivity

fun Fragment.findFragmentResultHandler(): ZMFragmentResultHandler? =
    (activity as? ZMActivity)?.let { it.fragmentResultHandler }

fun Fragment.registerFragmentResultObserver(key: String): Boolean {
    val fragmentResultHandler = findFragmentResultHandler() ?: return false
    fragmentResultHandler.registerObserver(key, this)
    return true
}

fun Fragment.setFragmentResult(bundle: Bundle): Boolean {
    // Without arguments, the bundle goes out without target info. A missing code key yields 0 and
    // a missing id key yields null.
    arguments?.let {
        bundle.putString(
            "fragment_result_target_id",
            it.getString("fragment_result_target_id")
        )
        bundle.putInt(
            "fragment_result_request_code",
            it.getInt("fragment_result_request_code")
        )
    }
    val fragmentResultHandler = findFragmentResultHandler() ?: return false
    fragmentResultHandler.setFragmentResult(bundle)
    return true
}

/**
 * Writes the same two keys that setFragmentResult later reads back from the arguments.
 */
fun Bundle.putFragmentRequestInfo(resultTargetId: String?, requestCode: Int) {
    putString("fragment_result_target_id", resultTargetId)
    putInt("fragment_result_request_code", requestCode)
}

fun Fragment.findFragmentResultTargetId(): String = when (this) {
    is ZMDialogFragment ->
        this.fragmentResultTargetId
    is ZMFragment ->
        this.fragmentResultTargetId
    else ->
        this.defaultFragmentResultTargetId
}

/**
 * Fallback id based on the fragment's toString.
 */
val Fragment.defaultFragmentResultTargetId: String
    get() = toString()
