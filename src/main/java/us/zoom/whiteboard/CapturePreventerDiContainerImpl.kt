/*
 * Keeps window screen-capture protection (FLAG_SECURE) in step with a shared capture-preventer
 * state flow, for one activity and for dialog, bottom-sheet and action-sheet fragments. Each
 * enroll call starts a coroutine in the owner's lifecycleScope that collects the host's state only
 * while the owner is at least STARTED. SecureModeState sets the flag, ScreenShareModeState and
 * UnrestrictedModeState clear it, and any other state leaves the window unchanged. A change is
 * applied only while api?.isEnabled is true. The container forwards lifecycleScope, api and state
 * to the host manager, and releaseComponents passes this container to CapturePreventerReleaseImpl.
 */
package us.zoom.whiteboard

import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.capture.preventer.base.ICapturePreventerHost
import us.zoom.uicommon.capture.preventer.state.ICapturePreventerStateHost
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmBaseActionSheet
import us.zoom.video_sdk.Logger

/**
 * Common tag for every log call in this file.
 */
private const val PRE_TAG = "CapturePreventerDiContainerImpl"

/**
 * Holds no state of its own; every property is read from the host on each access.
 */
class CapturePreventerDiContainerImpl(
    val host: CapturePreventerMgrImpl2
) : CapturePreventerDi, ICapturePreventerHost {

    override val lifecycleScope: CoroutineScope?
        get() = host.lifecycleScope

    override val api: CapturePreventerApi?
        get() = host.api

    /**
     * Unlike the other two properties this one is non-null, since it always reads the host's
     * stateLazy value.
     */
    override val state: ICapturePreventerStateHost
        get() = host.stateLazy.value

    fun enrollActivity(activity: ZMActivity) {
        Logger.e(PRE_TAG, "[enrollCapturePreventer] activity ($activity)")

        // The coroutine is cancelled when the activity is destroyed; repeatOnLifecycle stops
        // collecting on STOP and starts a fresh collect on each START, so the flag is re-applied
        // after the activity returns to the foreground.
        activity.lifecycleScope.launch {
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                host.stateLazy.value.capturePreventerState.collect { state ->
                    val isEnable = when (state) {
                        ShareMode.SecureModeState.INSTANCE -> true
                        ShareMode.ScreenShareModeState.INSTANCE,
                        ShareMode.UnrestrictedModeState.INSTANCE -> false
                        else -> return@collect
                    }
                    // The enabled check runs on every emission, so when api is null or disabled
                    // the window flag is left as it is.
                    if (api?.isEnabled == true) {
                        if (isEnable) {
                            // Using FLAG_SECURE as both value and mask changes only that bit and
                            // keeps the window's other flags.
                            activity.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                        } else {
                            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        }
                    }
                }
            }
        }
    }

    fun enrollDialogFragment(dialogFragment: ZMDialogFragment) {
        // A fragment that opts out gets no collector at all, so its dialog window is never touched
        // here.
        if (dialogFragment.ignoreCapturePreventer()) {
            Logger.e(PRE_TAG, "[enrollCapturePreventer] skip for ignore dialogFragment ($dialogFragment)")
            return
        }
        Logger.e(PRE_TAG, "[enrollCapturePreventer] dialogFragment ($dialogFragment)")
        enrollFragment(dialogFragment)
    }

    fun enrollBottomSheetFragment(bottomSheetFragment: ZMBaseBottomSheetFragment) {
        if (bottomSheetFragment.ignoreCapturePreventer()) {
            Logger.e(PRE_TAG, "[enrollCapturePreventer] skip for ignore bottomSheetFragment ($bottomSheetFragment)")
            return
        }
        Logger.e(PRE_TAG, "[enrollCapturePreventer] bottomSheetFragment ($bottomSheetFragment)")
        enrollFragment(bottomSheetFragment)
    }

    fun enrollActionSheet(actionSheet: ZmBaseActionSheet) {
        if (actionSheet.ignoreCapturePreventer()) {
            Logger.e(PRE_TAG, "[enrollCapturePreventer] skip for ignore actionSheet ($actionSheet)")
            return
        }
        Logger.e(PRE_TAG, "[enrollCapturePreventer] actionSheet ($actionSheet)")
        enrollFragment(actionSheet)
    }

    /**
     * Shared by all three fragment enroll methods; the collector is bound to the fragment's view
     * lifecycle and is cancelled when the view is destroyed.
     */
    private fun enrollFragment(dialogFragment: DialogFragment) {
        // The view lifecycle owner is only available while the fragment has a view.
        val viewLifecycleOwner = if (dialogFragment.view != null) dialogFragment.viewLifecycleOwner else null
        viewLifecycleOwner?.lifecycleScope?.launch {
            // Checked again because the launched block runs later, and by then the view may
            // already be gone.
            val lifecycleOwner = if (dialogFragment.view != null) dialogFragment.viewLifecycleOwner else null
            lifecycleOwner?.lifecycle?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                host.stateLazy.value.capturePreventerState.collect { state ->
                    when (state) {
                        ShareMode.ScreenShareModeState.INSTANCE,
                        ShareMode.UnrestrictedModeState.INSTANCE -> {
                            applySecureFlag(dialogFragment, isEnable = false)
                        }
                        ShareMode.SecureModeState.INSTANCE -> {
                            applySecureFlag(dialogFragment, isEnable = true)
                        }

                        else -> {
                            // keep status
                        }
                    }
                }
            }
        }
    }

    suspend fun releaseComponents() {
        CapturePreventerReleaseImpl(this).invoke()
    }

    private fun applySecureFlag(
        dialogFragment: DialogFragment,
        isEnable: Boolean
    ) {
        // No change is made while the fragment has no dialog or its dialog has no window yet.
        val window = dialogFragment.dialog?.window ?: return
        if (api?.isEnabled != true) {
            return
        }
        if (isEnable) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
