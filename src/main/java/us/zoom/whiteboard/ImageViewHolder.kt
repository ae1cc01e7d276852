/*
 * Holds an ImageView in a WbBaseView subclass and adds no other members.
 */
package us.zoom.whiteboard

import android.widget.ImageView

class ImageViewHolder(val view: ImageView) : WbBaseView()
