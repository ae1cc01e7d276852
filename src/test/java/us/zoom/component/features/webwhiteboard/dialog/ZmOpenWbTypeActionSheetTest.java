/*
 * Robolectric test of the sheet that asks which whiteboard to open: it is shown in a test
 * activity, its menu list is laid out by hand, and the two rows are checked for their texts and
 * the first row's icon. Clicking the first row is then checked to set the static openType to 154
 * and to dismiss the sheet.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.whiteboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.uicommon.activity.TestZMActivity;
import us.zoom.whiteboard.WhiteboardMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ZmOpenWbTypeActionSheetTest {

    // The sheet offers a new and an existing whiteboard; choosing "new whiteboard" records
    // type 154 and closes the sheet.
    @Test
    public void choosingNewWhiteboardRecordsItsTypeAndCloses() {
        FragmentManager fm = Robolectric.buildActivity(TestZMActivity.class).setup().get().getSupportFragmentManager();
        ZmOpenWbTypeActionSheet sheet = new ZmOpenWbTypeActionSheet();
        sheet.show(fm, "ZmOpenWbTypeActionSheet");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.menu_list);
        // The list is measured and laid out at 800 by 600 by hand so the adapter binds its rows
        // and getChildAt can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals(sheet.getString(R.string.zm_wb_type_new_whiteboard_694664),
                ((TextView) row.findViewById(R.id.menu_text)).getText().toString());
        assertEquals(sheet.getString(R.string.zm_wb_type_exist_whiteboard_694664),
                ((TextView) list.getChildAt(1).findViewById(R.id.menu_text)).getText().toString());
        assertEquals(WhiteboardMenuItem.newWhiteboardIcon,
                ((WhiteboardMenuItem) sheet.mMenuAdapter.items.get(0)).iconRes);

        // The looper is idled after the click so the dismissal commits and the fragment manager no
        // longer finds the tag.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(154, ZmOpenWbTypeActionSheet.openType);
        assertNull(fm.findFragmentByTag("ZmOpenWbTypeActionSheet"));
    }
}
