package us.zoom.whiteboard

/** A page view that releases what it holds when the page view is destroyed. */
interface DestroyableView {
    fun destroy()
}
