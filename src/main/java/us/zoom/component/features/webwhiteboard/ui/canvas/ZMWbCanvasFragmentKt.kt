/*
 * Hosts the whiteboard canvas in a fragment by forwarding each lifecycle, activity result and
 * permission callback to a WbCanvasLogic built with this fragment. Each forwarding callback runs
 * the superclass step first. The one exception is onCreateView, whose view comes entirely from the
 * delegate.
 */
package us.zoom.component.features.webwhiteboard.ui.canvas

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import us.zoom.whiteboard.WbCanvasLogic

/**
 * Fragment hosting the whiteboard canvas; its lifecycle callbacks are forwarded to [WbCanvasLogic].
 */
open class ZMWbCanvasFragmentKt : Fragment() {
    /**
     * Created once per fragment instance, as a property initializer, so it exists before any
     * callback can reach it.
     */
    private val whiteboardDelegate = WbCanvasLogic(this)

    /**
     * All overrides are final, so subclasses of this open class cannot bypass the forwarding.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteboardDelegate.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass is not asked for a view; if the delegate returns null, the fragment has
        // no view and onViewCreated is not called.
        return whiteboardDelegate.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after a non-null view exists, and only here, not on each resume.
        whiteboardDelegate.executeBusinessForNavigate()
    }

    final override fun onPause() {
        super.onPause()
        whiteboardDelegate.onPause()
    }

    final override fun onResume() {
        super.onResume()
        whiteboardDelegate.onResume()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        whiteboardDelegate.onHiddenChanged(hidden)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        whiteboardDelegate.onDestroyView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        whiteboardDelegate.onDestroy()
    }

    /**
     * The suppression covers the deprecated result callback, which is still forwarded to the
     * delegate.
     */
    @Suppress("DEPRECATION")
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        whiteboardDelegate.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        whiteboardDelegate.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

}
