package us.zoom.sdk;

/**
 * Export formats of the whiteboard. The ordinal is the native format code
 * (ZoomVideoSDKWhiteboardHelperImpl.exportWhiteboard), so new constants go at the end.
 */
public enum ZoomVideoSDKExportFormat {
    ZoomVideoSDKExportFormat_PDF
}
