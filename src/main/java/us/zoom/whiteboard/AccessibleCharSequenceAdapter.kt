/*
 * Array adapter that binds each string into android.R.id.text1 of the given layout and gives every
 * row view a new ItemAccessibilityDelegate holding that row's position. Item ids are the
 * positions, and the adapter reports them as stable.
 */
package us.zoom.whiteboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import us.zoom.whiteboard.PrismDialogController.ItemAccessibilityDelegate

class AccessibleCharSequenceAdapter(resource: Int, context: Context, objects: Array<CharSequence>) :
    ArrayAdapter<CharSequence>(context, resource, android.R.id.text1, objects) {

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        val delegate = ItemAccessibilityDelegate()
        delegate.checkedPosition = position
        // Each call makes a new delegate, so a recycled convertView never keeps the position of
        // the row it showed before.
        view.accessibilityDelegate = delegate
        return view
    }
}
