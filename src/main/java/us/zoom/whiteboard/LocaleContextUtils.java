/*
 * Reads a locale id saved in private shared preferences and builds a Context whose configuration
 * uses that locale; createLocalizedContext calls getSavedLocale and falls back to the given
 * context when nothing usable is stored.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import us.zoom.video_sdk.StringUtils;

public final class LocaleContextUtils {

    /**
     * Get locale by language[_ 国家]
     */
    @Nullable
    public static Locale getSavedLocale(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(
                "app_locale_config",
                Context.MODE_PRIVATE);
        String localeId = prefs.getString("app_locale_id", null);
        if (StringUtils.isEmpty(localeId)) {
            return null;
        }
        if (localeId.contains("_")) {
            // A limit of 2 splits only at the first underscore: "zh_CN" gives language zh and
            // country CN, while "en_US_POSIX" gives country US_POSIX.
            String[] parts = localeId.split("_", 2);
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(localeId);
    }


    @Nullable
    public static Context createLocalizedContext(@NonNull Context baseContext) {
        Locale locale = getSavedLocale(baseContext);
        if (locale == null || StringUtils.isEmpty(locale.getLanguage())) {
            return baseContext;
        }
        Resources baseResources = baseContext.getResources();
        // Copies the current configuration so the base context's resources are not changed; only
        // the copy gets the saved locale.
        Configuration config = new Configuration(baseResources.getConfiguration());
        config.locale = locale;
        baseResources.getDisplayMetrics();
        return baseContext.createConfigurationContext(config);

    }

}
