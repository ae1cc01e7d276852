/*
 * List item with a required title, an optional subtitle, two action drawables and its own UiState.
 */
package us.zoom.whiteboard

class TitledShareContent(val title: CharSequence) : ListItem {
    var subtitle: String? = null
    var primaryAction: DrawableHolder? = null
    var secondaryAction: DrawableHolder? = null
    val viewState = UiState()
}
