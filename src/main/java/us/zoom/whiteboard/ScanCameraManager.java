package us.zoom.whiteboard;

/**
 * The QR scanner's camera, handed to ViewfinderView (which keeps no state of it yet).
 */
public final class ScanCameraManager {
}
