/*
 * Checks how LocaleContextUtils turns the id saved under "app_locale_id" in the
 * "app_locale_config" preferences into a Locale and a context. Robolectric gives each test a fresh
 * application, so each test starts with nothing saved and writes the id itself with a synchronous
 * commit.
 */
package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-chosen locale the page's globalLang is built from (read through LocaleProvider). */
@RunWith(RobolectricTestRunner.class)
public class LocaleContextUtilsTest {

    @Test
    public void savedLocaleIdIsSplitAtTheFirstUnderscore() {
        Context context = RuntimeEnvironment.getApplication();
        // When no id is saved, the result is null.
        assertNull(LocaleContextUtils.getSavedLocale(context));

        context.getSharedPreferences("app_locale_config", Context.MODE_PRIVATE).edit()
                .putString("app_locale_id", "zh_HK").commit();
        // "zh_HK" splits into language "zh" and country "HK".
        assertEquals(new Locale("zh", "HK"), LocaleContextUtils.getSavedLocale(context));
    }

    @Test
    public void localizedContextLeavesTheBaseLocaleAlone() {
        Context context = RuntimeEnvironment.getApplication();
        Locale before = context.getResources().getConfiguration().locale;
        context.getSharedPreferences("app_locale_config", Context.MODE_PRIVATE).edit()
                .putString("app_locale_id", "zh_HK").commit();
        // The returned context is ignored; the check is only that the base context's configuration
        // keeps its locale, so the localizing must not change the base resources in place.
        LocaleContextUtils.createLocalizedContext(context);
        assertEquals(before, context.getResources().getConfiguration().locale);
    }
}
