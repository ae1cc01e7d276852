/*
 * Backs a quick-search list with a flat list of mixed row objects that callers fill through the
 * public items field. getView inflates the header layout for each HeaderItem and returns a blank
 * View for a SectionItem, any other object or an out-of-range position. On TV devices header rows
 * are disabled for selection. NotifyRunnable calls notifyDataSetChanged on the main looper through
 * mainHandler. ItemComparator sorts rows by their toString text.
 */
package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import us.zoom.libtools.utils.ZmDeviceUtils;

@SuppressWarnings("VisibilityModifier")
public final class QuickSearchAdapter extends BaseAdapter {
    /**
     * Rows in display order. getCount, getItem and getView all index this list, and nothing in
     * this class adds to it.
     */
    @NonNull
    public final ArrayList<Object> items = new ArrayList<>();
    public final Context context;
    public boolean enabled = true;
    @NonNull
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @NonNull
    public final NotifyRunnable notifyTask = new NotifyRunnable();

    public QuickSearchAdapter(Context context, QuickSearchListView quickSearchListView) {
        new DataSetObserver() {
            @Override
            public void onChanged() {
                mainHandler.removeCallbacks(notifyTask);
                mainHandler.postAtFrontOfQueue(notifyTask);
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    public Object getItem(int position) {
        // An out-of-range index, such as -1 or items.size(), returns null instead of throwing.
        return (position >= 0 && position < items.size() ? items.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Headers get type 0. Every other row gets -1, which equals
        // AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list only recycles header views.
        if (position >= 0 && position < items.size()) {
            Object item = getItem(position);

            if (item instanceof SectionItem) {
                return -1;
            } else if (item instanceof HeaderItem) {
                return 0;
            }
        }
        return -1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only on TV devices is a header row (type 0) reported as disabled. On other devices every
        // row is enabled.
        return !ZmDeviceUtils.isTV(context) || getItemViewType(position) != 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= items.size()) {
            return new View(context);
        }

        Object item = getItem(position);
        if (item instanceof SectionItem) {
            return new View(context);
        } else if (item instanceof HeaderItem) {
            // The tag marks a view inflated from the header layout. A recycled view without this
            // tag is replaced by a fresh inflation, so findViewById below finds the header's
            // TextView.
            if (convertView == null
                    || !"us.zoom.uicommon.widget.listview.QuickSearchListView.header".equals(convertView.getTag())) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.zm_quick_search_list_items_header, parent, false);
                convertView.setTag("us.zoom.uicommon.widget.listview.QuickSearchListView.header");
            }

            ImageView starredIcon = convertView.findViewById(R.id.starredIcon);
            TextView txtHeader = convertView.findViewById(R.id.txtHeader);

            // For a HeaderItem, toString returns its text.
            txtHeader.setText(item.toString());
            return convertView;
        }
        return new View(context);
    }

    /**
     * A row that shows a fixed text label.
     */
    public static final class HeaderItem {
        @NonNull
        public final String text;

        public HeaderItem(@NonNull String text) {
            this.text = text;
        }

        /** The header row shows this text, and the comparator orders the header by it. */
        @NonNull
        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * A marker row with no fields. It renders as an empty View and is the only row type whose long
     * press ItemLongClickForwarder passes on.
     */
    public static final class SectionItem {
    }

    /**
     * A single shared instance, so removeCallbacks can drop a pending run before it is posted
     * again, leaving at most one queued notifyDataSetChanged.
     */
    private final class NotifyRunnable implements Runnable {
                @Override
                public void run() {
                    QuickSearchAdapter.this.notifyDataSetChanged();
                }
    }

    /**
     * Orders rows by the raw UTF-16 values of their toString text, with the shorter string first
     * when one is a prefix of the other. For example, "Ab" against "Abc" returns 2 - 3 = -1, and
     * "a" against "B" returns 97 - 66 = 31, so upper case sorts before lower case.
     */
    public static final class ItemComparator implements Comparator<Object> {

        public ItemComparator(Locale locale) {
            Collator.getInstance(locale).setStrength(Collator.PRIMARY);
        }

        @Override
        public int compare(Object item1, Object item2) {
            // Identical references return 0 at once. A null row would throw NullPointerException
            // at toString.
            if (item1 == item2) {
                return 0;
            }

            String string1 = item1.toString();

            String string2 = item2.toString();

            int minLength = Math.min(string1.length(), string2.length());
            for (int i = 0; i < minLength; ++i) {
                char a = string1.charAt(i);
                char b = string2.charAt(i);
                if (a != b) {
                    // Both chars fall in 0 to 65535, so their difference cannot overflow an int.
                    return a - b;
                }
            }

            return string1.length() - string2.length();
        }
    }
}
