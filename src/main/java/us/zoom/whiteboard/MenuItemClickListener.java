/*
 * Forwards a row click to the adapter's current item listener with the holder's adapter position
 * at click time. It does nothing while no listener is set, and the position can be
 * RecyclerView.NO_POSITION during removal.
 */
package us.zoom.whiteboard;

import android.view.View;

@SuppressWarnings("rawtypes")
public final class MenuItemClickListener implements View.OnClickListener {
	public final BaseListAdapter.ItemViewHolder holder;
	public final MenuAdapter2 adapter;

	public MenuItemClickListener(MenuAdapter2 adapter,
			BaseListAdapter.ItemViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		BaseListAdapter.OnItemClickListener l = adapter.listener;
		if (l != null) {
			int position = holder.getAdapterPosition();
			l.onItemClick(v, position);
		}
	}
}
