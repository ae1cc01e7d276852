package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

/**
 * Layout holding the quick search ListView. It sets a QuickSearchAdapter on the list and routes the
 * list's item long clicks through ItemLongClickForwarder, which passes only SectionItem rows on to
 * onItemLongClickListener.
 */
@SuppressWarnings("VisibilityModifier")
public class QuickSearchListView extends FrameLayout {
    public final ListView listView;
    @Nullable
    public AdapterView.OnItemLongClickListener onItemLongClickListener;

    public QuickSearchListView(Context context) {
        this(context, null);
    }

    public QuickSearchListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setAdapter(new QuickSearchAdapter(context, this));
        listView.setOnItemLongClickListener(new ItemLongClickForwarder(this));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
