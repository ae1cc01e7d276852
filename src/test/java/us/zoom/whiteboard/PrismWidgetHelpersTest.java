/*
 * Exercises several UI helpers under Robolectric: BadgeDrawable sizing, badge placement on
 * BadgedTabView, a dialog from ZMAlertDialogBuilder, one MenuAdapter row, and the padding from
 * EdgeToEdgeHelper. Widgets are built with a context themed by ZMPrismTheme, and the dialog is
 * built on an activity given the same theme. When a check depends on layout, a click or a posted
 * action, the main looper is idled first so that sizes, bounds and listener results are settled.
 */
package us.zoom.whiteboard;

import android.content.Context;
import androidx.appcompat.view.ContextThemeWrapper;
import com.belrozo.whiteboard.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowLooper;

/**
 * The prism helpers in us.zoom.whiteboard: badges, the alert dialog, the popup menu
 * and the edge-to-edge padding.
 */
@RunWith(RobolectricTestRunner.class)
public class PrismWidgetHelpersTest {
    /**
     * The appcompat wrapper applies ZMPrismTheme on top of the application context.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.ZMPrismTheme);

    @Test
    public void badgeShowsADotOrACappedNumber() {
        BadgeDrawable badge = new BadgeDrawable(context);
        // A new badge has nothing to show, so its intrinsic width is 0.
        assertEquals(0, badge.getIntrinsicWidth());
        badge.setCount(120);
        // The size is read after refreshText, once the count of 120 has been applied.
        badge.refreshText();
        int dot = context.getResources().getDimensionPixelSize(R.dimen.zm_prism_notifier_badge_small_dot_size);
        // Unselected, the badge is the small dot, exactly as wide as the dot-size dimension.
        assertEquals(dot, badge.getIntrinsicWidth());
        badge.setSelected(true);
        // Selected, the same count makes the badge wider than the dot.
        assertTrue(badge.getIntrinsicWidth() > dot);
    }

    @Test
    public void textBadgeSetOnALaidOutTabIsPlaced() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        BadgedTabView tab = new BadgedTabView(context);
        // The tab is laid out 200 px wide and 100 px tall.
        parent.addView(tab, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(parent);
        // Idling runs layout, so the tab has its size before the badge is set.
        ShadowLooper.idleMainLooper();

        tab.setTextBadge("New");
        // textBadge is private, so its drawable is read through reflection to check its bounds.
        java.lang.reflect.Field field = BadgedTabView.class.getDeclaredField("textBadge");
        field.setAccessible(true);
        // the badge's left edge is the tab's horizontal centre
        assertEquals(100, ((android.graphics.drawable.Drawable) field.get(tab)).getBounds().left);
    }

    @Test
    public void alertDialogShowsItsTextsAndRunsThePositiveListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is inflated from this activity, so the activity carries the theme.
        activity.setTheme(R.style.ZMPrismTheme);
        ZMAlertDialogBuilder builder = new ZMAlertDialogBuilder(activity);
        List<Integer> clicks = new ArrayList<>();
        // The texts and listeners go straight into the builder's params before create.
        builder.params.title = "Cannot access camera";
        builder.params.message = "Allow it in Settings";
        builder.params.positiveButtonText = "OK";
        builder.params.positiveButtonListener = (dialog, which) -> clicks.add(which);
        builder.params.negativeButtonText = "Cancel";
        ZmPrismDialog dialog = builder.create();
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals("Cannot access camera", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("OK", ((TextView) dialog.findViewById(android.R.id.button1)).getText().toString());
        // The neutral button got no text, so it is hidden.
        assertEquals(View.GONE, dialog.findViewById(android.R.id.button3).getVisibility());
        // the texts of the two buttons side by side stand apart
        TextView cancel = dialog.findViewById(android.R.id.button2);
        TextView ok = dialog.findViewById(android.R.id.button1);
        // The edge of each text is the button's left, plus its total left padding, plus the line
        // bound from its text layout; at density 1 the gap must be at least 8 px.
        float cancelTextEnd = cancel.getLeft() + cancel.getTotalPaddingLeft() + cancel.getLayout().getLineRight(0);
        float okTextStart = ok.getLeft() + ok.getTotalPaddingLeft() + ok.getLayout().getLineLeft(0);
        assertTrue(okTextStart - cancelTextEnd >= 8 * context.getResources().getDisplayMetrics().density);
        // The positive click gives its listener which = BUTTON_POSITIVE and dismisses the dialog.
        dialog.findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(PrismDialogController.BUTTON_POSITIVE), clicks);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuRowsShowTheirCheckMarkAndReportTheClickedItem() {
        AccessibilityItemSource menu = new AccessibilityItemSource(context);
        MenuAdapter adapter = new MenuAdapter(context, menu);
        TitledShareContent item = new TitledShareContent("+44");
        // The checkmark is the primary action, and active plus visible state makes it show as the
        // leading icon.
        item.setPrimaryAction(new DrawableHolder(R.drawable.zm_prism_icon_checkmark_fill));
        item.getViewState().active = true;
        item.getViewState().visible = true;
        adapter.getItems().add(item);
        List<CharSequence> picked = new ArrayList<>();
        adapter.setOnItemClickListener(clicked -> picked.add(clicked.getTitle()));

        ViewGroup parent = new FrameLayout(context);
        // The holder is created for the view type of item 0 and bound to that item, so the cast to
        // ItemViewHolder follows from that type.
        MenuAdapter.MenuViewHolder holder =
                adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        MenuAdapter.ItemViewHolder row = (MenuAdapter.ItemViewHolder) holder;

        assertEquals("+44", row.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, row.getLeadingIcon().getVisibility());
        assertEquals(View.GONE, row.getTrailingIcon().getVisibility());
        // A click on the row view passes the bound item to the listener, which records its title.
        row.getMenuView().performClick();
        assertEquals(Arrays.asList((CharSequence) "+44"), picked);
    }

    @Test
    public void edgeToEdgePaddingAddsInsetsOnceOverTheFirstPadding() {
        View view = new View(context);
        // The starting padding is 5 on every side.
        view.setPadding(5, 5, 5, 5);
        view.layout(0, 0, 100, 100);
        EdgeToEdgeHelper helper = new EdgeToEdgeHelper();
        helper.applyEdgeToEdgePadding(view, false);
        // The system bar insets are left 10, top 20, right 30, bottom 40.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();

        ViewCompat.dispatchApplyWindowInsets(view, insets);
        // The insets are sent twice; left is 5 + 10 = 15, not 25, and right is 5 + 30 = 35, not
        // 65, so each pass adds to the first padding rather than to the last result.
        ViewCompat.dispatchApplyWindowInsets(view, insets);
        assertEquals(15, view.getPaddingLeft());
        assertEquals(35, view.getPaddingRight());
        // the top and bottom bars are added only when their conditions hold
        assertEquals(5, view.getPaddingTop());
    }
}
