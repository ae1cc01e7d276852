/*
 * Checks how the avatar view describes its presence. An Online status gives the content
 * description "Available" and a wrapped presence drawable. After updateContentDescription, a
 * custom description is joined in front of the status with a comma. The view is built on a themed
 * context so its styled attributes can resolve.
 */
package us.zoom.prism.avatar;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import us.zoom.whiteboard.PresenceStatus;

/** The avatar cuts out its presence badge and describes its status. */
@RunWith(RobolectricTestRunner.class)
public class ZMPrismAvatarViewTest {
    /**
     * Wrapping the application in the prism theme gives the view's themed attributes a source.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void presenceStatusIsDescribedAndMasksTheAvatar() {
        ZMPrismAvatarView avatar = new ZMPrismAvatarView(context);
        avatar.setPresenceStatus(new PresenceStatus.Online());
        assertEquals("Available", avatar.getContentDescription().toString());
        assertNotNull(avatar.getPresenceDrawable().getWrapped());

        avatar.setCustomContentDescription("Ann");
        // This call rebuilds the description from the custom text and the current status.
        avatar.updateContentDescription();
        assertEquals("Ann, Available", avatar.getContentDescription().toString());
    }
}
