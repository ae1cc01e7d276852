/*
 * Binds WhiteboardMenuItem entries into rows inflated from the context menu item layout, setting
 * the label, tint and icon. Clicks on a row are routed to the adapter's item listener through
 * MenuItemClickListener.
 */
package us.zoom.whiteboard;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.whiteboard.R;

import java.util.List;

import us.zoom.video_sdk.StringUtils;

/**
 * A menu adapter implementation.
 *
 * @param <T> The list item type held by this adapter.
 */
public final class MenuAdapter2
		<T extends WhiteboardMenuItem> extends BaseListAdapter<T> {

	/**
	 * Every row has type 0, the only type for which onCreateViewHolder inflates a layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

		ItemViewHolder itemHolder = (ItemViewHolder) holder;

		Object object = null;
		List items = super.items;
		// An out-of-range position or a missing list leaves data null, and the row then keeps
		// whatever it was bound to before.
		if (items != null && position < getItemCount() && position >= 0) {
			object = items.get(position);
		}
		WhiteboardMenuItem data = (WhiteboardMenuItem) object;

		if (itemHolder != null && data != null) {

			TextView menuText = holder.itemView.findViewById(R.id.menu_text);
			ImageView menuIcon = holder.itemView.findViewById(R.id.menu_icon);
			TextView menuDesc = holder.itemView.findViewById(R.id.menu_desc);

			if (menuText != null) {
				menuText.setText(data.label);

				int color = data.tintColor;

				// A tint of 0 restores the text color the view was inflated with.
				ColorStateList defaultColors = (ColorStateList) menuText.getTag(R.id.menu_text);
				// The colors from inflation are stored in the view's tag on its first bind, before
				// any tint is applied, so a recycled row tinted earlier can still be restored.
				if (defaultColors == null) {
					defaultColors = menuText.getTextColors();
					menuText.setTag(R.id.menu_text, defaultColors);
				}
				if (color != 0) {
					menuText.setTextColor(color);
				} else {
					menuText.setTextColor(defaultColors);
				}

				menuText.setEnabled(true);
			}

			if (menuIcon != null) {
				// A disabled item hides its icon rather than dimming it, and an iconRes of -1
				// keeps whatever image the recycled view already shows.
				if (data.enabled) {
					int resId = data.iconRes;
					if (resId != -1) {
						menuIcon.setImageResource(resId);
					}
					menuIcon.setEnabled(true);
					menuIcon.setVisibility(View.VISIBLE);
				} else {
					menuIcon.setVisibility(View.GONE);
				}
			}

			if (menuDesc != null) {
				String text = null;
				if (!StringUtils.isEmpty(text)) {
					menuDesc.setText(text);
					menuDesc.setEnabled(true);
					menuDesc.setVisibility(View.VISIBLE);
				} else {
					menuDesc.setVisibility(View.GONE);
				}
			}

			// A new listener is attached on each bind and tied to this holder, so the clicked
			// position is read at click time.
			View.OnClickListener l = new MenuItemClickListener(this, itemHolder);
			holder.itemView.setOnClickListener(l);

		}
	}

	@NonNull
	@Override
	public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = null;
		if (viewType == 0) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_context_menu_item,
					parent, false);
		}
		return new ItemViewHolder(view);
	}
}
