package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The file choosers made for pages (one per mode) and the one whose picker is open, which receives the
 * activity and permission results.
 */
public final class FileChooserState {
    @NonNull
    public final ViewStateCache cache = new ViewStateCache();

    @Nullable
    public FileChooserHandler currentChooser;

    public static final class Holder {
        public static final FileChooserState INSTANCE = new FileChooserState();
    }
}
