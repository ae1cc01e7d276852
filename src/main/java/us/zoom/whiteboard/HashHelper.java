package us.zoom.whiteboard;

/** Folds one value into a running hash: (hash of value + hash) * multiplier. */
public final class HashHelper {
    public static int combine(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }
}
