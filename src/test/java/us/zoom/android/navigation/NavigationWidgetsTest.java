/*
 * Robolectric tests of two navigation widgets under the prism theme: a DragLinearLayout filled
 * with tagged items and then finished inflating, and a ZmNavigationBannerView whose setters are
 * checked through its view binding.
 */
package us.zoom.android.navigation;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.os.Parcel;
import android.view.View;
import us.zoom.whiteboard.IconLabelView;
import us.zoom.whiteboard.WhiteboardItemBinding;
import us.zoom.whiteboard.ZmNavigationItemSortData;

/** The drag-reorder navigation row and the navigation banner. */
@RunWith(RobolectricTestRunner.class)
public class NavigationWidgetsTest {
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    /**
     * Builds sort data through its parcel constructor: the values are written, then the position
     * is reset to 0 so the constructor reads from the start; only the id differs between items.
     */
    private static ZmNavigationItemSortData data(String id) {
        Parcel p = Parcel.obtain();
        p.writeString(id);
        p.writeInt(R.string.zm_prism_acc_back);
        p.writeInt(R.drawable.zm_prism_default_avatar);
        p.writeByte((byte) 0);
        p.writeInt(0);
        p.writeByte((byte) 1);
        p.setDataPosition(0);
        return new ZmNavigationItemSortData(p);
    }

    @Test
    public void inflatedItemsAreDraggableAndReportedInOrder() {
        DragLinearLayout row = new DragLinearLayout(context, null);
        for (String id : new String[] {"home", "files", "chat"}) {
            IconLabelView item = new IconLabelView(context);
            item.setTag(data(id));
            row.addView(item);
        }
        // Called by hand because the row was built in code; afterwards the first child has a
        // long-click listener and getData lists the items in child order, so index 1 is "files".
        row.onFinishInflate();

        assertTrue(row.getChildAt(0).hasOnLongClickListeners());
        assertEquals("files", row.getData().get(1).getUniqueId());
    }

    @Test
    public void bannerShowsItsTextsAndActionStatus() {
        ZmNavigationBannerView banner = new ZmNavigationBannerView(context);
        banner.setTitle("Update ready");
        // The assertions below expect this status to leave the action button checked and disabled.
        banner.setActionViewStatus(0x5);
        WhiteboardItemBinding binding = banner.getBinding();

        assertEquals("Update ready", binding.titleView.getText().toString());
        assertTrue(binding.actionButton.isChecked());
        assertFalse(binding.actionButton.isEnabled());
        banner.setSubtitleVisible(false);
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
    }
}
