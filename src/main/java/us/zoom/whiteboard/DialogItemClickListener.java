/*
 * Handles taps on a dialog's list rows by first passing the position to the builder's item
 * listener. It then applies the builder's mode.
 */
package us.zoom.whiteboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {

    public final ListView listView;

    public final AlertDialogWrapper owner;

    public DialogItemClickListener(AlertDialogWrapper owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.builder.itemClickListener.onClick(owner, position);
        // The mode is read after the callback, so a callback that changes builder.mode decides
        // this tap's outcome. Modes other than 2 and 3 leave the dialog as it is.
        int mode = owner.builder.mode;
        // Mode 3 keeps the dialog open and refreshes the list, mode 2 closes it
        if (mode == 3) {
            ((DialogListAdapter) listView.getAdapter()).notifyDataSetChanged();
            return;
        }
        if (mode == 2) {
            owner.dismiss();
        }
    }
}
