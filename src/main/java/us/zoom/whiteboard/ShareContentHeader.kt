/*
 * Plain list item holding only a header string.
 */
package us.zoom.whiteboard

internal class ShareContentHeader(val header: String) : ListItem
