/*
 * Logging contract extending BaseLogger with a verbose switch plus debug, info and error calls.
 */
package us.zoom.whiteboard;

public interface WbLogger extends BaseLogger {
    void debug(boolean verbose);

    boolean debug();

    void d(String tag, String message);

    void i(String tag, String message);

    void e(String tag, Throwable error, String message);

    void e(String tag, String message);
}
