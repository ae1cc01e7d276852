package us.zoom.whiteboard

/**
 * Wrapper around a mutable list of [H0] entries.
 *
 * Supports iteration over items via [forEach].
 */
class ItemList<T : H0> {

    /** The items in this list. */
    val observers = ArrayList<T>()

    /** Iterates over the items present when called and applies [action]. */
    fun forEach(action: (T) -> Unit) {
        // Size is read once, so items added during action are not visited.
        for (i in 0 until observers.size) action(observers[i])
    }
}
