/*
 * Shows a bottom-sheet dialog fragment and ties a ViewPager to the bottom sheet that contains it.
 * onCreateDialog builds a WbBottomSheetDialog with the fragment's theme. setupViewPager climbs
 * from the pager to the first view whose CoordinatorLayout behavior is a
 * ZMViewPagerBottomSheetBehavior. Only when it finds one does it register a WbPageChangeListener
 * that holds both the pager and that view. createEmptyDialog sets a flag that onResume reads, so a
 * fragment that handed out an empty dialog dismisses itself once it resumes.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import us.zoom.uicommon.model.ZMViewPagerBottomSheetBehavior;
import us.zoom.whiteboard.AlertDialogBuilder;
import us.zoom.whiteboard.AlertDialogWrapper;
import us.zoom.whiteboard.WbBottomSheetDialog;
import us.zoom.whiteboard.WbPageChangeListener;

public class ZMViewPagerBottomSheetDialogFragment extends AppCompatDialogFragment {
  
  /**
   * Set only by createEmptyDialog and never cleared, so once true every later onResume dismisses
   * the fragment.
   */
  private boolean mIsEmptyDialog;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return new WbBottomSheetDialog(this.getContext(), getTheme());
  }

  public void setupViewPager(@NonNull ViewPager viewPager) {
    View bottomSheetParentView = findBottomSheetParent(viewPager);
    // When no ancestor carries the behavior, the pager gets no listener.
    if (bottomSheetParentView != null) {
      viewPager.addOnPageChangeListener(new WbPageChangeListener(viewPager, bottomSheetParentView));
    }
  }
  
  /**
   *   Walks up the parents and returns the first view whose CoordinatorLayout behavior
   *   is a ZMViewPagerBottomSheetBehavior.
   */
  private @Nullable
  View findBottomSheetParent(View view) {
    while (view != null) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      // The starting view is tested before its parents, so the pager itself is returned if it
      // carries the behavior.
      if (params instanceof CoordinatorLayout.LayoutParams) {
        CoordinatorLayout.LayoutParams coordinatorParams
                = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        if (coordinatorParams.getBehavior()
            instanceof ZMViewPagerBottomSheetBehavior) {
          return view;
        }
      }
      ViewParent parent = view.getParent();
      // The climb ends at the root, whose parent is null or not a View, and the method then
      // returns null.
      view = parent instanceof View ? (View) parent : null;
    }
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mIsEmptyDialog) {
      ZMViewPagerBottomSheetDialogFragment.this.dismiss();
    }
  }

  /**
   * Creates an empty dialog and marks this fragment so that it is dismissed
   * on the next onResume call.
   * @return empty dialog
   */
  @NonNull
  public Dialog createEmptyDialog() {
    mIsEmptyDialog = true;
    FragmentActivity activity = getActivity();
    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
    AlertDialogWrapper dialog = new AlertDialogWrapper(builder, builder.themeResId);
    // Whether the dialog can be cancelled follows the builder's autoDismiss value.
    dialog.setCancelable(builder.autoDismiss);
    return dialog;
  }
}
