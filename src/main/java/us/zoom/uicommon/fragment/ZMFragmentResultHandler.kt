/*
 * Delivers result bundles to fragments registered under string keys, on the owner's lifecycle. A
 * bundle posted with setFragmentResult carries its target key and request code. The observer looks
 * up that key's fragment and either lets it consume the bundle as a ResultInterceptor or passes it
 * to onActivityResult. Each registration wraps the fragment in an observer that removes its key
 * from the shared map when the fragment or its view is destroyed.
 */
package us.zoom.uicommon.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import us.zoom.video_sdk.ResultInterceptor
import us.zoom.video_sdk.StringUtils

class ZMFragmentResultHandler(owner: LifecycleOwner) {
    /**
     * Keys map to their wrappers; entries leave only through removeObserver, which the wrappers
     * also call on destroy.
     */
    private val mTargetMap = hashMapOf<String, AutoRemoveObserver>()
    private val mFragmentResultLiveData = MutableLiveData<Bundle>()

    init {
        // LiveData delivers on the main thread and only while the owner is at least STARTED, and
        // several posts before delivery can collapse into the last one.
        mFragmentResultLiveData.observe(owner) { result ->
            if (StringUtils.isEmpty(result.getString(RESULT_TARGET_ID))) {
                return@observe
            }
            var target = mTargetMap[result.getString(RESULT_TARGET_ID)]?.target ?: return@observe
            // An interceptor that returns true has consumed the bundle, so onActivityResult is
            // skipped.
            if (target is ResultInterceptor && target.handleResult(result)) {
                return@observe
            }
            // Every delivered bundle is reported as RESULT_OK, with the whole bundle copied into
            // the intent extras; a missing request code reads as 0.
            target.onActivityResult(
                result.getInt(REQUEST_CODE), Activity.RESULT_OK,
                Intent().apply { this.putExtras(result) }
            )
        }
    }

    fun setFragmentResult(bundle: Bundle) {
        mFragmentResultLiveData.postValue(bundle)
    }

    /**
     * Registering the same fragment again under a key does nothing, while a different fragment
     * under a taken key throws.
     */
    fun registerObserver(key: String, target: Fragment) {
        val observer = mTargetMap[key]
        if (observer != null) {
            if (observer.isAttachedTo(target)) {
                return
            }
            throw java.lang.IllegalArgumentException("[ZMFragmentResultHandler] cannot add the same observer with different lifecycles.")
        }
        mTargetMap[key] = AutoRemoveObserver(key, target)
    }

    fun removeObserver(key: String) {
        mTargetMap.remove(key)?.apply {
            this.detachObserver()
        }
    }

    inner class AutoRemoveObserver(val key: String, val target: Fragment) : LifecycleEventObserver {
        private var viewLifecycleObserver: LifecycleEventObserver? = null

        init {
            target.lifecycle.addObserver(this)
            if (target.view != null) {
                attachViewLifecycleObserver()
            }
        }

        private fun attachViewLifecycleObserver() {
            viewLifecycleObserver =
                LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeObserver(key)
                    }
                }
            target.viewLifecycleOwner.lifecycle.addObserver(viewLifecycleObserver!!)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // Attaches the view observer when the view exists by ON_CREATE; the null check
                    // stops a second one being added.
                    if (viewLifecycleObserver == null && target.view != null) {
                        attachViewLifecycleObserver()
                    }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    removeObserver(key)
                }
                else -> {}
            }
        }

        fun isAttachedTo(fragment: Fragment): Boolean {
            return fragment == target
        }

        fun detachObserver() {
            target.lifecycle.removeObserver(this)
            if (viewLifecycleObserver != null) {
                try {
                    // getViewLifecycleOwner throws when the fragment has no view, so that failure
                    // is ignored and the reference is still cleared.
                    target.viewLifecycleOwner.lifecycle.removeObserver(viewLifecycleObserver!!)
                } catch (e: Exception) {
                }
            }
            viewLifecycleObserver = null
        }
    }

    companion object {
        private const val TAG = "ZMFragmentResultHandler"
        const val RESULT_TARGET_ID = "fragment_result_target_id"
        const val REQUEST_CODE = "fragment_result_request_code"
    }

}
