/*
 * Gives the fragment a random id that stays the same across recreation, plus a multi-window check.
 * onCreate reads the id back from the saved-state bundle, and onSaveInstanceState writes it out.
 * getFragmentResultTargetId creates a UUID on first use when no id was restored.
 */
package us.zoom.uicommon.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.UUID;

/**
 * Base fragment: multi-window check and a result target id that survives recreation.
 */
public class ZMFragment extends Fragment {

    @Nullable
    private String mFragmentResultTargetId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFragmentResultTargetId = savedInstanceState.getString(ZMFragmentResultHandler.RESULT_TARGET_ID);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calling the getter rather than reading the field creates an id here if none was asked
        // for yet, so the saved bundle always carries one.
        outState.putString(ZMFragmentResultHandler.RESULT_TARGET_ID, getFragmentResultTargetId());
    }

    @NonNull
    public String getFragmentResultTargetId() {
        if (mFragmentResultTargetId == null) {
            mFragmentResultTargetId = UUID.randomUUID().toString();
        }
        return mFragmentResultTargetId;
    }

    public boolean isInMultWindowMode() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }
}
