/*
 * STAND-IN for the native memory log (MemLogEx of the meeting engine's cmmlib), which no machine here has.
 */
package com.belrozo.cmmlib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native memory log (cmmlib's MemLogEx), which no machine here has.
 * Each memlog call joins its parts into one line, keeps it in memory and writes it to android.util.Log.
 */
public final class MemLogEx {
    private static final String TAG = "MemLogEx";
    private static final List<String> lines = new ArrayList<>();

    private MemLogEx() {
    }

    public static void memlog(String id, int module, int level, Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        String line = id + " [" + module + "/" + level + "] " + sb;
        synchronized (lines) {
            lines.add(line);
        }
        Log.i(TAG, line);
    }

    /** The lines logged so far, oldest first. */
    public static List<String> getLines() {
        synchronized (lines) {
            return new ArrayList<>(lines);
        }
    }
}
