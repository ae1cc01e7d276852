/*
 * View binding for a bottom-sheet layout whose root is a standard bottom sheet. The drag handle is
 * accepted with the root, and getRoot returns the sheet passed in.
 */
package us.zoom.whiteboard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.bottomsheet.ZMPrismStandardBottomSheet;
import us.zoom.prism.bottomsheet.ZMPrismStandardBottomSheetDragHandleView;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final ZMPrismStandardBottomSheet rootView;

    public BottomSheetBinding(@NonNull ZMPrismStandardBottomSheet rootView,
            @NonNull ZMPrismStandardBottomSheetDragHandleView dragHandle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
