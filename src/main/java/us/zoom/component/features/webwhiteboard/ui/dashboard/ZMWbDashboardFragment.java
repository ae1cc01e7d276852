/*
 * Hosts the whiteboard dashboard as a no-title dialog fragment and passes every lifecycle,
 * activity-result and permission callback on to a ZMWbDashboardLogic built in the constructor, so
 * all web view work lives in that logic object. Callers open it with showDashboard and close it
 * with dismiss, both keyed on the same TAG. Navigation starts only once the view exists:
 * onViewCreated triggers executeBusinessForNavigate, which loads the dashboard URL.
 */
package us.zoom.component.features.webwhiteboard.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.whiteboard.R;

import us.zoom.uicommon.fragment.ZMDialogFragment;

public class ZMWbDashboardFragment extends ZMDialogFragment {

    @NonNull
    private static final String TAG = "ZMWbDashboardFragment";

    @NonNull
    private final ZMWbDashboardLogic mLogic;

    public ZMWbDashboardFragment() {
        // The logic is built here rather than in onCreate, so it exists before any lifecycle
        // callback forwards to it; its one-argument constructor also creates the ZMWbDashboardUI
        // presenter for this fragment.
        mLogic = new ZMWbDashboardLogic(this);
    }

    public static void showDashboard(@Nullable FragmentManager manager) {
        Bundle params = new Bundle();
        // params starts empty and is handed to the inherited shouldShow check before it becomes
        // the new fragment's arguments.
        if (shouldShow(manager, TAG, params)) {
            ZMWbDashboardFragment dialogFragment = new ZMWbDashboardFragment();
            dialogFragment.setArguments(params);
            // showNow commits synchronously, so the fragment is already added when this method
            // returns.
            dialogFragment.showNow(manager, TAG);
        }
    }

    public static boolean dismiss(FragmentManager manager) {
        return dismiss(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, so it is applied in onCreate ahead
        // of the logic's own setup.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ZMDialog_NoTitle);
        mLogic.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view comes entirely from the logic, which builds the base layout and then wires the
        // observers and buttons.
        return mLogic.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation waits until the view exists because loadUrl takes the web view from the
        // wrapper and does nothing if it is still null.
        mLogic.executeBusinessForNavigate();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLogic.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLogic.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mLogic.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLogic.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLogic.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLogic.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLogic.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
