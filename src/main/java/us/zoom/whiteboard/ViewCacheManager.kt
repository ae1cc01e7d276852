/*
 * Keeps pools of cache entries keyed by integer type id and uses reflection on View.mContext to
 * point views at a new activity. attachMainActivity tags the entries whose type id is registered
 * for MainActivityContext, runs the recursive context replacement, and logs a count and the
 * elapsed time. removeViewsForContext drops entries tagged with the given activity's class. The
 * maps are plain HashMaps and the singleton uses NONE mode, so calls belong on one thread.
 */
package us.zoom.whiteboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import us.zoom.video_sdk.Logger

class ViewCacheManager {
    private val viewPools = HashMap<Int, ArrayDeque<CacheEntry>>()
    private val typeIdsByClass = HashMap<Class<*>, Set<Int>>()

    private val concurrentHashMap = ConcurrentHashMap<Any, Any>()
    private var isInitialized = AtomicBoolean(false)

    // View.mContext, made accessible so cached views can be moved to another activity
    private val contextField: Field? = run {
        var field: Field? = null
        try {
            field = View::class.java.getDeclaredField("mContext")
            field.isAccessible = true
        } catch (e: Exception) {
            // On failure, contextField stays null and replaceContext skips the reassignment.
            Logger.error(TAG, "reflection fail : %s", e.stackTrace)
        }
        field
    }

    companion object {
        private const val TAG = "ViewCacheManager"
        private val instance: Lazy<ViewCacheManager> = lazy(LazyThreadSafetyMode.NONE) { ViewCacheManager() }
        fun getInstance(): ViewCacheManager {
            return instance.value
        }
    }

    fun attachMainActivity(activity: MainActivityContext) {
        val startTime = System.currentTimeMillis()
        val contextReplaced = false

        val mainActivityKClasses: Set<Int>? = typeIdsByClass[MainActivityContext::class.java]

        // An entry is tagged only if its type id is in the set stored for MainActivityContext. If
        // no set is stored, nothing is tagged.
        viewPools.forEach { (typeId, views) ->
            views.forEach { view ->
                if (mainActivityKClasses?.contains(typeId) == true) {
                    view.contextClass = MainActivityContext::class.java
                    replaceContext(null, activity)
                }
            }
        }

        Logger.info(TAG, "attachMainActivity view count: $viewCount, replaceContext: $contextReplaced")

        val elapsed = System.currentTimeMillis() - startTime
        Logger.info(TAG, "attachMainActivity time: %d", elapsed)
    }

    fun removeViewsForContext(context: MainActivityContext) {
        // Compares the exact runtime class, not subclasses, against the tag set by
        // attachMainActivity.
        viewPools.forEach { (_, views) ->
            views.removeAll { it.contextClass == context.javaClass }
        }
    }

    /**
     * Counts every view visited, children included, and nothing here resets it, so the log shows a
     * running total. For example, a ViewGroup with two leaf children adds 3.
     */
    private var viewCount = 0
    private fun replaceContext(view: View?, activity: Activity) {
        viewCount++
        contextField?.set(view, activity)
        (view as? ViewStub)?.layoutInflater = null
        (view as? ViewGroup)?.let {
            for (i in 0 until it.childCount) {
                replaceContext(it.getChildAt(i), activity)
            }
        }
    }

    private class CacheEntry {
        var contextClass: Class<*>? = null
    }
}
