package us.zoom.video_sdk;

import androidx.annotation.NonNull;

import java.util.Locale;

import us.zoom.whiteboard.LocaleContextUtils;

public final class LocaleProvider {

    private LocaleProvider() {
    }

    /** The locale the app has chosen (saved in its preferences), else the system default. */
    @NonNull
    public static Locale getLocale() {
        Locale saved = LocaleContextUtils.getSavedLocale(AppContextHolder.getContext());
        return saved != null ? saved : Locale.getDefault();
    }
}
