package us.zoom.whiteboard;

import androidx.annotation.Nullable;

/**
 * Carries a code, optional text and a user id; only text may be null.
 */
public record TimedNotice(
    int     code,
    @Nullable String  text,
                    long    userId) {

}
