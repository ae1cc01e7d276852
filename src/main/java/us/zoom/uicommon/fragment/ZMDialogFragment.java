package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;
import java.util.UUID;

import us.zoom.video_sdk.CapturePreventerTarget;
import us.zoom.whiteboard.CapturePreventerDiContainerImpl;
import us.zoom.whiteboard.CapturePreventerMgrImpl;

/**
 * Base of the project's dialogs. The parameters of a shown dialog travel in its arguments under
 * {@link #PARAMS}; {@link #shouldShow} compares them with the ones asked for.
 */
public class ZMDialogFragment extends DialogFragment implements CapturePreventerTarget {

    public static final String PARAMS = "dialog_fragment_parameters";

    @Nullable
    private ZmContainerDialogFragment mContainer;
    @Nullable
    private String mFragmentResultTargetId;
    private boolean mIsEmptyDialog;

    /**
     * False with no manager, after its state is saved, or when a dialog with the same tag already
     * shows the same parameters; a dialog with the same tag and other parameters is dismissed to
     * make room.
     */
    public static boolean shouldShow(@Nullable FragmentManager fragmentManager, @Nullable String tag,
                                     @Nullable Parcelable params) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return false;
        }
        Fragment old = fragmentManager.findFragmentByTag(tag);
        if (old == null) {
            return true;
        }
        Bundle oldArgs = old.getArguments();
        Parcelable oldParams = oldArgs == null ? null : oldArgs.getParcelable(PARAMS);
        if (Objects.equals(oldParams, params)) {
            return false;
        }
        if (old instanceof DialogFragment) {
            ((DialogFragment) old).dismissAllowingStateLoss();
        }
        return true;
    }

    /**
     * Returns true when a dialog fragment was found under the tag and dismissed.
     */
    public static boolean dismiss(@Nullable FragmentManager fragmentManager, @Nullable String tag) {
        if (fragmentManager == null || tag == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (!(fragment instanceof DialogFragment)) {
            return false;
        }
        ((DialogFragment) fragment).dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFragmentResultTargetId = savedInstanceState.getString(ZMFragmentResultHandler.RESULT_TARGET_ID);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CapturePreventerDiContainerImpl) CapturePreventerMgrImpl.INSTANCE.getDi()).enrollDialogFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dialog that fell back to createEmptyDialog goes away as soon as it starts.
        if (mIsEmptyDialog) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ZMFragmentResultHandler.RESULT_TARGET_ID, getFragmentResultTargetId());
    }

    /**
     * Stand-in dialog for missing arguments: the fragment dismisses itself on start.
     */
    @NonNull
    public Dialog createEmptyDialog() {
        mIsEmptyDialog = true;
        return new Dialog(requireContext());
    }

    /**
     * Closes this dialog; a page of a container dialog closes through the container (one step
     * back, or the whole dialog).
     */
    public void finishFragment(boolean allowStateLoss) {
        if (mContainer != null && mContainer.isAdded()) {
            mContainer.onDismiss();
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (allowStateLoss || isStateSaved()) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    /**
     * 1 = the manager this fragment lives in, 2 = its child manager.
     */
    @Nullable
    public FragmentManager getFragmentManagerByType(int type) {
        try {
            switch (type) {
                case 1:
                    return getParentFragmentManager();
                case 2:
                    return getChildFragmentManager();
                default:
                    return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sizes the window from the arguments: a fixed width and height, or a share of the display.
     */
    public void adjustDialogSize(@Nullable Dialog dialog) {
        Window window = dialog == null ? null : dialog.getWindow();
        Bundle args = getArguments();
        if (window == null || args == null) {
            return;
        }
        int width = args.getInt(ZmContainerDialogFragment.ARG_WINDOW_WIDTH);
        int height = args.getInt(ZmContainerDialogFragment.ARG_WINDOW_HEIGHT);
        if (width <= 0 || height <= 0) {
            float scale = args.getFloat(ZmContainerDialogFragment.ARG_WINDOW_SCALE);
            if (scale <= 0) {
                return;
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            width = (int) (metrics.widthPixels * scale);
            height = (int) (metrics.heightPixels * scale);
        }
        window.setLayout(width, height);
    }

    public void setContainer(@Nullable ZmContainerDialogFragment container) {
        mContainer = container;
    }

    /**
     * After recreation the pages of a container are linked to it again.
     */
    public void setContainerForChildren(@NonNull ZmContainerDialogFragment container) {
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof ZMDialogFragment) {
                ((ZMDialogFragment) fragment).setContainer(container);
            }
        }
    }

    @Override
    public boolean ignoreCapturePreventer() {
        return false;
    }

    @NonNull
    public String getFragmentResultTargetId() {
        if (mFragmentResultTargetId == null) {
            mFragmentResultTargetId = UUID.randomUUID().toString();
        }
        return mFragmentResultTargetId;
    }

    /**
     * A single string parameter, e.g. the permission of PermissionUnableAccessDialog.
     */
    public static class ZMDialogParam implements Parcelable {
        public static final Creator<ZMDialogParam> CREATOR = new Creator<ZMDialogParam>() {
            @Override
            public ZMDialogParam createFromParcel(Parcel in) {
                return new ZMDialogParam(in.readString());
            }

            @Override
            public ZMDialogParam[] newArray(int size) {
                return new ZMDialogParam[size];
            }
        };

        @Nullable
        public String strParam;

        public ZMDialogParam(@Nullable String strParam) {
            this.strParam = strParam;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ZMDialogParam && Objects.equals(strParam, ((ZMDialogParam) o).strParam);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(strParam);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(strParam);
        }
    }
}
