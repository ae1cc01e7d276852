package us.zoom.whiteboard

import android.widget.TextView

/**
 * Holds an Android [TextView] instance for subclasses to work on.
 */
open class TextViewHolder(val view: TextView) : WbBaseView()
