/*
 * Passes a long press on the QuickSearchListView's inner list to that view's own long-click
 * listener, but only for rows holding a QuickSearchAdapter.SectionItem. Long presses on every
 * other row, header rows included, are consumed and go nowhere.
 */
package us.zoom.uicommon.widget.listview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards item long click events, to allow long clicking sections, but not letter headers.
 */
public final class ItemLongClickForwarder implements AdapterView.OnItemLongClickListener {
    private final QuickSearchListView listView;

    public ItemLongClickForwarder(QuickSearchListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
                                   long id) {
        // The row is looked up in the inner list, so position must index that list's items.
        final boolean isSection = listView.listView.getItemAtPosition(position) instanceof QuickSearchAdapter.SectionItem;

        AdapterView.OnItemLongClickListener ll = listView.onItemLongClickListener;
        // If no listener is set, a section long press is dropped too, and the true below still
        // consumes it.
        if (isSection && ll != null) {
            ll.onItemLongClick(parent, v, position, id);
        }
        //返回true消耗事件
        return true;
    }
}
