/*
 * Walks a multi-step navigation path carried in fragment arguments. Each entry of paths is one
 * step, which may be a comma-separated list of targets, a "tab:" target, a "dialog:" target or a
 * plain target passed to FragmentOpener. navigate writes the whole path array and the next index
 * into the bundle before opening a target, so the opened fragment carries what is needed to go on.
 * For a tab step it instead marks the bundle with a random value and registers a lifecycle
 * callback on the activity's fragment manager. When a fragment carrying that mark resumes, one of
 * the three continue functions feeds its arguments back into navigate.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.UUID
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.video_sdk.Logger

/**
 * Runs the next step with the resumed fragment as the current one, using the path array and index
 * read through NavigationArgs. A nested "navigateArgument" bundle, when present, becomes the next
 * step's bundle; otherwise the fragment's own arguments are reused and get overwritten with the
 * new path and index. A fragment without arguments ends navigation.
 */
fun continueNavigation(
    activity: ZMActivity,
    plan: NavigationPlan?,
    fm: FragmentManager,
    f: Fragment,
) {
    val args = f.arguments ?: return
    val paths = NavigationArgs.getNavigatePaths(args)
    val currentIndex = NavigationArgs.getCurrentIndex(args)
    val nextArgs = args.getBundle("navigateArgument") ?: args
    FragmentNavExecutor.navigate(activity, f, paths, currentIndex, nextArgs, plan)
}

/**
 * Same steps as continueNavigation; the ZMFragment tab branch of navigate calls this one.
 */
fun continueNavigationOnResume(
    activity: ZMActivity,
    plan: NavigationPlan?,
    fm: FragmentManager,
    f: Fragment,
) {
    val args = f.arguments ?: return
    val paths = NavigationArgs.getNavigatePaths(args)
    val currentIndex = NavigationArgs.getCurrentIndex(args)
    val nextArgs = args.getBundle("navigateArgument") ?: args
    FragmentNavExecutor.navigate(activity, f, paths, currentIndex, nextArgs, plan)
}

/**
 * Same steps again; the ZMDialogFragment tab branch of navigate calls this one.
 */
fun continueNavigationOnDialog(
    activity: ZMActivity,
    plan: NavigationPlan?,
    fm: FragmentManager,
    f: Fragment,
) {
    val args = f.arguments ?: return
    val paths = NavigationArgs.getNavigatePaths(args)
    val currentIndex = NavigationArgs.getCurrentIndex(args)
    val nextArgs = args.getBundle("navigateArgument") ?: args
    FragmentNavExecutor.navigate(activity, f, paths, currentIndex, nextArgs, plan)
}

/**
 * Holds no state; each pending tab step lives only in its registered callback and the mark it put
 * in the bundle.
 */
object FragmentNavExecutor {
    private const val TAG = "FragmentNavExecutor"

    /**
     * Opens the targets of step currentIndex and records paths plus currentIndex + 1 in bundle,
     * mutating the caller's Bundle in place. An empty array or an index outside it only logs an
     * error.
     */
    @JvmStatic
    fun navigate(
        context: ZMActivity,
        fragment: Fragment?,
        paths: Array<String>,
        currentIndex: Int,
        bundle: Bundle,
        plan: NavigationPlan?,
    ) {
        if (paths.isEmpty() || currentIndex < 0 || currentIndex >= paths.size) {
            Logger.e(TAG, "index out of bounds.")
            return
        }
        // A step "a,b" becomes ["a", "b"], and a step without commas becomes a one-element list.
        // An empty entry gives [""], which the branches below reject by throwing.
        val currentPaths = if (paths[currentIndex].contains(",")) {
            paths[currentIndex].split(",")
        } else {
            listOf(paths[currentIndex])
        }
        // Without a fragment, index 1 is rejected here; other valid indices go on to the
        // null-fragment branch.
        if (currentIndex == 1 && fragment == null) {
            Logger.e(TAG, "index doesn't match.")
            return
        }
        // Every step yields at least one entry. A one-entry step is read from currentPaths[0].
        if (currentIndex < 0 || currentPaths.isEmpty()) {
            Logger.e(TAG, "index out of bounds.")
            return
        }
        // Without a fragment only currentPaths[0] is used, so further comma-separated targets of
        // the step are not opened.
        if (fragment == null) {
            if (currentPaths[0].length == 0) {
                throw RuntimeException("incorrect fragment path[${currentPaths[0]}.")
            }
            bundle.putStringArray("navigatePaths", paths)
            // Storing currentIndex + 1 makes the opened target continue with the following step:
            // with three steps at index 0, the value 1 is stored.
            bundle.putInt("currentIndex", currentIndex + 1)
            if (currentPaths[0].startsWith("tab:")) {
                // A fresh random mark per step lets the callback pick out the fragment that
                // received this bundle among all fragments resuming in the activity.
                val flag = UUID.randomUUID().toString()
                bundle.putString("markTheSameFragment", flag)
                val tabId = currentPaths[0].substring("tab:".length)
                // The callback is registered with recursive set to false, so only fragments added
                // directly to the activity's fragment manager are seen, not child fragments.
                val lifecycleCallback = object :
                    FragmentManager.FragmentLifecycleCallbacks() {
                    @SuppressLint("UnsafeCast")
                    override fun onFragmentResumed(
                        fm: FragmentManager,
                        f: Fragment,
                    ) {
                        if (f.arguments == null) {
                            return
                        }
                        // Fragments with a different mark are skipped, and so is one whose
                        // "markTheCallbackExecuted" flag is true.
                        val flag1 = f.arguments!!.getString("markTheSameFragment", null)
                        if (flag1 != null && flag1 == flag && !f.arguments!!
                                .getBoolean("markTheCallbackExecuted", false)
                        ) {
                            continueNavigation(context, plan, fm, f)
                            // Unregistering after the first match makes each tab step continue
                            // once.
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            return
                        }
                    }

                    override fun onFragmentDestroyed(
                        fm: FragmentManager,
                        f: Fragment,
                    ) {
                        // The destruction of any fragment in this manager, not only the marked
                        // one, removes the callback, and then the waiting step no longer
                        // continues.
                        fm.unregisterFragmentLifecycleCallbacks(this)
                    }
                }
                // The caller hands this bundle to the tab; the step continues once that tab resumes.
                context.supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false)
                return
            } else if (currentPaths[0].startsWith("dialog:")) {
                // The prefix is stripped and the rest is passed as the target, so "dialog:x" opens
                // "x".
                val dialogTag = currentPaths[0].substring("dialog:".length)
                FragmentOpener.open(context, dialogTag, bundle)
            } else {
                FragmentOpener.open(context, currentPaths[0], bundle)
            }
        } else {
            bundle.putStringArray("navigatePaths", paths)
            bundle.putInt("currentIndex", currentIndex + 1)
            // Each target of a multi-target step is opened in order with the same bundle, and an
            // empty target throws after the earlier ones were opened. Prefixes are not interpreted
            // here, so "tab:" or "dialog:" entries reach FragmentOpener unchanged.
            if (currentPaths.size > 1) {
                for (path in currentPaths) {
                    if (path.length == 0) {
                        throw RuntimeException("incorrect fragment path[$path].")
                    }
                    FragmentOpener.open(context, path, bundle)
                }
            } else {
                if (currentPaths[0].length == 0) {
                    throw RuntimeException("incorrect fragment path[${currentPaths[0]}].")
                } else if (currentPaths[0].startsWith("tab:")) {
                    // A tab step waits for the marked fragment to resume as in the null-fragment
                    // branch, continuing through continueNavigationOnResume.
                    if (fragment is ZMFragment) {
                        val flag = UUID.randomUUID().toString()
                        bundle.putString("markTheSameFragment", flag)
                        val tabId = currentPaths[0].substring("tab:".length)
                        val lifecycleCallback = object :
                            FragmentManager.FragmentLifecycleCallbacks() {
                            @SuppressLint("UnsafeCast")
                            override fun onFragmentResumed(
                                fm: FragmentManager,
                                f: Fragment,
                            ) {
                                if (f.arguments == null) {
                                    return
                                }
                                val flag1 = f.arguments!!.getString("markTheSameFragment", null)
                                if (flag1 != null && flag1 == flag && !f.arguments!!
                                        .getBoolean("markTheCallbackExecuted", false)
                                ) {
                                    continueNavigationOnResume(context, plan, fm, f)
                                    fm.unregisterFragmentLifecycleCallbacks(this)
                                    return
                                }
                            }

                            override fun onFragmentDestroyed(
                                fm: FragmentManager,
                                f: Fragment,
                            ) {
                                fm.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }
                        context.supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false)
                        return
                    }
                    // The same wait for a ZMDialogFragment source. When fragment is neither type,
                    // a tab step opens nothing and registers no callback.
                    if (fragment is ZMDialogFragment) {
                        val flag = UUID.randomUUID().toString()
                        bundle.putString("markTheSameFragment", flag)
                        val tabId = currentPaths[0].substring("tab:".length)
                        val lifecycleCallback = object :
                            FragmentManager.FragmentLifecycleCallbacks() {
                            @SuppressLint("UnsafeCast")
                            override fun onFragmentResumed(
                                fm: FragmentManager,
                                f: Fragment,
                            ) {
                                if (f.arguments == null) {
                                    return
                                }
                                val flag1 = f.arguments!!.getString("markTheSameFragment", null)
                                if (flag1 != null && flag1 == flag && !f.arguments!!
                                        .getBoolean("markTheCallbackExecuted", false)
                                ) {
                                    continueNavigationOnDialog(context, plan, fm, f)
                                    fm.unregisterFragmentLifecycleCallbacks(this)
                                    return
                                }
                            }

                            override fun onFragmentDestroyed(
                                fm: FragmentManager,
                                f: Fragment,
                            ) {
                                fm.unregisterFragmentLifecycleCallbacks(this)
                            }
                        }
                        context.supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false)
                        return
                    }
                } else if (currentPaths[0].startsWith("dialog:")) {
                    val dialogTag = currentPaths[0].substring("dialog:".length)
                    FragmentOpener.open(context, dialogTag, bundle)
                } else {
                    FragmentOpener.open(context, currentPaths[0], bundle)
                }
            }
        }
    }
}
