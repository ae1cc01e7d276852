package us.zoom.whiteboard

import androidx.fragment.app.FragmentManager

class FragmentObserverRegistrar(
    private val fragmentManager: FragmentManager,
) {
    /**
     * Passes POP_BACK_STACK_INCLUSIVE (1) as the retry count and hands the FragmentOps the
     * transaction supplies to the listener.
     */
    fun startSafeTransaction(listener: ResultCallback) {
        SafeFragmentTransaction(
            fragmentManager,
            FragmentManager.POP_BACK_STACK_INCLUSIVE,
            { listener.onResult(this) },
        ).startSafeTransaction()
    }

    fun interface ResultCallback {
        fun onResult(manager: FragmentOps)
    }
}
