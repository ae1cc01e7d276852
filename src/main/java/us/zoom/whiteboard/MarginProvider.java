/*
 * Exposes one float margin per edge: left, top, right and bottom.
 */
package us.zoom.whiteboard;

public interface MarginProvider {
    float getMarginLeft();
    float getMarginTop();
    float getMarginRight();
    float getMarginBottom();
}
