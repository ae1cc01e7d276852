/*
 * Routes a block of work from a fragment or activity to the whiteboard session. The fragment
 * helper checks that the fragment is added and attached to an activity, reads its "unique.id"
 * argument, and passes everything to the activity helper. The activity helper needs the activity
 * to be a WbSessionProvider with a non-null session, and a non-null id. It then calls
 * runAction(uniqueId) and runs the block on that session. A failed check logs and returns without
 * running the block.
 */
package us.zoom.whiteboard

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun FragmentActivity.workWithActivityNavigationItem(uniqueId: String?, description: String, function: WhiteboardViewModel2.() -> Unit) {
    val destinationViewModelOwner = this as? WbSessionProvider
    if (destinationViewModelOwner == null) {
        "$description workWithNavigationItem: activity($this) is not a INavigationViewModelProvider".logNavigation()
        return
    }
    val destinationViewModelProvider = destinationViewModelOwner.session
    if (destinationViewModelProvider == null) {
        "$description workWithNavigationItem: navigationViewModel is null, activity may be has destroy".logNavigation()
        return
    }
    if (uniqueId == null) {
        "${description}workWithNavigationItem: uniqueId is null.".logNavigation()
        return
    }
    // runAction is called before the block, so the block runs after that call has been made.
    destinationViewModelProvider.runAction(uniqueId)
    destinationViewModelProvider.function()
    "$description workWithNavigationItem: work item($uniqueId) is not found in activity($this)".logNavigation()
}

internal fun Fragment.workWithFragmentNavigationItem(description: String, function: WhiteboardViewModel2.() -> Unit) {

    if (isAdded.not()) {
        "workWithNavigationItem: fragment($this) is not added".logNavigation()
        return
    }
    val activity = this.activity
    if (activity == null) {
        "workWithNavigationItem: activity of fragment($this) is null.".logNavigation()
        return
    }

    // A missing arguments bundle or key gives a null id, which the activity helper rejects.
    val uniqueId = arguments?.getString("unique.id")
    activity.workWithActivityNavigationItem(uniqueId, description, function)
}

/**
 * Every navigation message is logged at info level under the tag "NavigationBar".
 */
fun String.logNavigation() {
    Log.i("NavigationBar", this)
}
