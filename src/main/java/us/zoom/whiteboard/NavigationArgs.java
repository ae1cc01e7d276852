package us.zoom.whiteboard;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface NavigationArgs extends NavigationBase {

    /**
     * Gets the current index from the arguments.
     *
     * @param args The arguments
     * @return The current index
     */
    static int getCurrentIndex(@NonNull Bundle args) {
        // -1 is both the default and the signal that no int was stored.
        int value = args.getInt("currentIndex", -1);
        // Fallback for an index stored as a string: "3" gives 3, and a missing or unparseable
        // value gives -1.
        if (value == -1) {
            try {
                return Integer.parseInt(args.getString("currentIndex"));
            } catch (Exception ignored) {
            }
        }
        return value;
    }

    /**
     * Gets the navigate paths from the arguments.
     *
     * @param args The arguments
     * @return The navigate paths
     */
    @NonNull
    static String[] getNavigatePaths(@NonNull Bundle args) {
        String[] value;
        try {
            value = args.getStringArray("navigatePaths");
        } catch (Exception e) {
            e.getMessage();
            throw null;
        }
        // A missing array becomes an empty one, so callers never see null.
        return (value == null) ? new String[0] : value;
    }
}
