/*
 * Callback pair that reports whether the user cancelled or confirmed an action.
 */
package us.zoom.whiteboard;

public abstract interface ActionCallback {
    
    public abstract void onCancel();
    
    public abstract void onConfirm();
}
