/*
 * Covers three helpers: fragment transactions through FragmentObserverRegistrar and
 * SafeFragmentTransaction, a short toast through ToastUtils, and a localized context from
 * LocaleContextUtils. The transaction test takes the activity to stopped, so its FragmentManager
 * has saved state; an ordinary commit would throw IllegalStateException then. The toast test puts
 * the application into AppContextHolder before showing the message.
 */
package us.zoom.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.video_sdk.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class UiCommonHelpersTest {

    // A fragment is added through the registrar; after the state is saved the commit still
    // goes through, allowing state loss.
    @Test
    public void safeTransactionAddsEvenAfterStateSaved() {
        ActivityController<TestZMActivity> controller = Robolectric.buildActivity(TestZMActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        Fragment first = new Fragment();
        // The lookup right after the call finds First, so this add is applied before
        // startSafeTransaction returns.
        new FragmentObserverRegistrar(fm).startSafeTransaction(ops -> ops.addFragmentWithTag(first, "first"));
        assertSame(first, fm.findFragmentByTag("first"));

        // Pausing and stopping the activity makes the FragmentManager save its state, as the next
        // assertion confirms.
        controller.pause().stop();
        assertEquals(true, fm.isStateSaved());
        Fragment second = new Fragment();
        // The operations block is a Kotlin function returning Unit, so the Java lambda has to
        // return Unit.INSTANCE.
        new SafeFragmentTransaction(fm, 1, ops -> {
            ops.addFragmentWithTag(second, "second");
            return kotlin.Unit.INSTANCE;
        }).startSafeTransaction();
        // This commit may be posted, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, fm.findFragmentByTag("second"));
    }

    // A short message is a plain system toast.
    @Test
    public void shortToastIsPlain() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        ToastUtils.showToast("Saved", 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow keeps the text of the latest toast, so the message can be read back.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    // A saved language_country id gives a context in that locale; none leaves it as is.
    @Test
    public void savedLocaleLocalizesContext() {
        Context base = RuntimeEnvironment.getApplication();
        // With no id saved, the same context object comes back.
        assertSame(base, LocaleContextUtils.createLocalizedContext(base));
        base.getSharedPreferences("app_locale_config", Context.MODE_PRIVATE).edit()
                .putString("app_locale_id", "zh_CN").commit();
        // The saved "zh_CN" gives a context whose configuration has language "zh" and country
        // "CN".
        Context localized = LocaleContextUtils.createLocalizedContext(base);
        assertNotNull(localized);
        assertEquals("zh", localized.getResources().getConfiguration().locale.getLanguage());
        assertEquals("CN", localized.getResources().getConfiguration().locale.getCountry());
    }
}
