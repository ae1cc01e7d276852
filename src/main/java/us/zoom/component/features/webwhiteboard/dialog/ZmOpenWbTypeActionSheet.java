/*
 * Action sheet letting the user pick between a new and an existing whiteboard. The pick is
 * recorded in the static openType as the chosen row's item id: 154 for the first row and 155 for
 * the second.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belrozo.whiteboard.R;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.fragment.ZmBaseActionSheet;
import us.zoom.whiteboard.MenuAdapter2;
import us.zoom.whiteboard.ThemeColorBinding;

/**
 * 开启白板类型选择
 */
public class ZmOpenWbTypeActionSheet extends ZmBaseActionSheet {

    public static int openType;

    @Override
    public void initDataSet() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // A fresh adapter is created and filled by setData on each call; with no context neither
        // happens and mMenuAdapter is left as it was.
        mMenuAdapter = new MenuAdapter2<>();
        setData(context);
    }

    @Override
    public int onGetlayout() {
        return R.layout.zm_wb_type_action_sheet;
    }

    @Override
    public void setData(@NonNull Context context) {
        if (mMenuAdapter == null) {
            return;
        }
        List<ThemeColorBinding> actions = new ArrayList<>();
        int color = context.getResources().getColor(R.color.zm_v2_txt_primary);
        actions.add(new ThemeColorBinding(context.getString(R.string.zm_wb_type_new_whiteboard_694664),
                154, color));
        actions.add(new ThemeColorBinding(context.getString(R.string.zm_wb_type_exist_whiteboard_694664),
                155, color));
        // The list is created lazily, then cleared before adding, so repeated calls replace the
        // two rows rather than appending duplicates.
        if (mMenuAdapter.items == null) {
            mMenuAdapter.items = new ArrayList<>();
        }
        mMenuAdapter.items.clear();
        mMenuAdapter.items.addAll(actions);
        mMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onActionClick(@NonNull Object obj) {
        // Clicks on anything other than a ThemeColorBinding return false and leave openType
        // unchanged.
        if (!(obj instanceof ThemeColorBinding)) {
            return false;
        }
        openType = ((ThemeColorBinding) obj).itemId;
        return true;
    }
}
