/*
 * Decides whether the app runs on an emulator by matching build properties against known emulator
 * markers; one static check, no state.
 */
package us.zoom.video_sdk;

import android.os.Build;

public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    /** Emulator: a generic/emulator build fingerprint, model, hardware or product. */
    public static boolean isEmulator() {
        // String.valueOf turns a null Build field into the text "null", so none of the tests below
        // can throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        // Any one marker is enough; brand and device count only when both start with "generic".
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.startsWith("sdk") || product.contains("emulator")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"));
    }
}
