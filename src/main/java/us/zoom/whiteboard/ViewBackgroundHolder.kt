/*
 * Holds a view and replaces its background with a drawable loaded from a resource id through
 * ResourcesCompat, passing no theme.
 */
package us.zoom.whiteboard

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

class ViewBackgroundHolder(val view: View) : WbBaseView() {
    /**
     * Setting View background resources
     */
    fun applyBackgroundRes(@DrawableRes imgResId: Int) {
        val bgDrawable = ResourcesCompat.getDrawable(view.context.resources, imgResId, null)
        view.background = bgDrawable
    }
}
