/*
 * STAND-IN (Robolectric shadow) for HybridRegistry's System.loadLibrary("hybrid"), the engine library no machine here has.
 */
package us.zoom.stubs.hybrid;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in (Robolectric shadow) for the static initializer of us.zoom.whiteboard.HybridRegistry, whose
 * System.loadLibrary("hybrid") needs the native engine library that no machine here has; the shadows
 * of Sink, Bridge and Delegate stand in for that library.
 */
@Implements(className = "us.zoom.whiteboard.HybridRegistry", isInAndroidSdk = false)
public class ShadowHybridRegistry {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
