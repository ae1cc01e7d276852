/*
 * Treats a null collection the same as an empty one, so callers need no separate null check.
 */
package us.zoom.video_sdk;

import androidx.annotation.Nullable;

import java.util.Collection;

public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
