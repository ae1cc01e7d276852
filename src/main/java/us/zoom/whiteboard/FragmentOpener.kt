package us.zoom.whiteboard

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import us.zoom.uicommon.activity.ZMActivity

/**
 * Opens one step of a navigation plan on the activity's FragmentManager. The path names the
 * fragment class, made by the manager's FragmentFactory with the step's arguments; a dialog
 * fragment is shown under the path as its tag, any other fragment is added over the content.
 */
object FragmentOpener {
    @JvmStatic
    fun open(activity: ZMActivity, path: String, args: Bundle) {
        val fm = activity.supportFragmentManager
        val fragment = fm.fragmentFactory.instantiate(activity.classLoader, path)
        fragment.arguments = args
        SafeFragmentTransaction(fm, 1) {
            if (fragment is DialogFragment) {
                addFragmentWithTag(fragment, path)
            } else {
                addFragment(android.R.id.content, fragment, path)
            }
        }.startSafeTransaction()
    }
}
