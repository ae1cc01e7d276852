package us.zoom.whiteboard

/**
 * Layout params of prism containers carrying the accessibility order of a child, set from XML
 * (`prismAccessibilityOrder`) or by code; read by reorderChildrenByOrder.
 */
interface AccessibilityOrderParams {
    var accessibilityOrder: Int
}
