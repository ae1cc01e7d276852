package us.zoom.whiteboard;

/**
 * Image loading modes; the default loads through Glide with the caller's options.
 */
public final class ImageLoaderConfig {
    public static final int DEFAULT_MODE = 0;

    private ImageLoaderConfig() {
    }
}
