/*
 * Abstract RecyclerView adapter base holding its rows in a public list plus an optional click
 * listener; subclasses supply view creation and binding.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ItemViewHolder>{

  public final int getItemCount() {
        // The field is read once into a local because items is public and may be set to null, in
        // which case the count is 0.
        ArrayList<T> arrayList = this.items;
        if (arrayList != null) {
            return  arrayList.size();
        }
        return 0;
    }

    public ArrayList<T> items = new ArrayList<>();
    @Nullable
  public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
