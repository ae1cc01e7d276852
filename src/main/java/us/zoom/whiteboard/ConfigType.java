package us.zoom.whiteboard;

/**
 * The kind of shared configuration SharedConfigHolder holds; only the default one is used.
 */
public enum ConfigType {
    DEFAULT
}
