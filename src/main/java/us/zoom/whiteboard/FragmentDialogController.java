/*
 * Base controller for UI attached to a Fragment. dismiss closes the fragment's dialog when one
 * exists, or otherwise finishes the host activity, but only if that activity is a
 * MainActivityContext. The detail navigation bar toggles between VISIBLE and GONE, and the
 * fragment's root view serves as the edge-to-edge wrapper.
 */
package us.zoom.whiteboard;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public abstract class FragmentDialogController<F extends Fragment> extends UniteBaseUi<F> {
    public FragmentDialogController(@NonNull F fragment) {
        super(fragment);
    }

    public FragmentDialogController(@NonNull F fragment, @NonNull UniteBaseUi.BaseUiBuilder<F> baseUiBuilder) {
        super(fragment, baseUiBuilder);
    }

    @Override
    public void dismiss() {
        boolean z = getMAttachedFragment().getActivity() instanceof MainActivityContext;
        Fragment f = getMAttachedFragment();
        // A DialogFragment whose dialog is null has no window to close, so it falls through to the
        // activity path.
        if ((f instanceof DialogFragment) && ((DialogFragment) f).getDialog() != null) {
            ((DialogFragment) f).dismissAllowingStateLoss();
            return;
        }
        Activity activity = f.getActivity();
        // Activities other than MainActivityContext are left running, and a null activity already
        // made z false.
        if (activity == null || !z) {
            return;
        }
        activity.finish();
    }

    public void updateDetailNavigationBarVisible(boolean z) {
        View detailNavigationBar = getDetailNavigationBar();
        // With no bar, the call does nothing.
        if (detailNavigationBar == null) {
            return;
        }
        if (z) {
            detailNavigationBar.setVisibility(View.VISIBLE);
        } else {
            detailNavigationBar.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public View getEdgeToEdgeWrapperView() {
        // Fragment.getView is null before the view is created and after it is destroyed.
        return getMAttachedFragment().getView();
    }
}
