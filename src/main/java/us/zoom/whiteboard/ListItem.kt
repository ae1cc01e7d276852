package us.zoom.whiteboard

/** A row of a prism menu list: an item (TitledShareContent) or a header (ShareContentHeader). */
interface ListItem
