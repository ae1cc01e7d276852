/*
 * Static null-safe checks and conversions on strings; safeString and normalize never return null,
 * and isEqual, unlike isEmpty and isBlank, tells null apart from "".
 */
package us.zoom.video_sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.Normalizer;

/**
 * Null-safe string tests.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(@Nullable String a, @Nullable String b) {
        return a == null ? b == null : a.equals(b);
    }

    @NonNull
    public static String safeString(@Nullable String s) {
        return s == null ? "" : s;
    }

    public static boolean isBlank(@Nullable String s) {
        // String.trim removes only characters up to U+0020, so a string made only of non-breaking
        // spaces is not blank.
        return s == null || s.trim().isEmpty();
    }

    /** Unicode normalization (NFC), so composed and decomposed forms of a text compare equal. */
    @NonNull
    public static String normalize(@Nullable String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFC);
    }
}
