package us.zoom.sdk;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * The whiteboard calls of the video SDK a host app makes.
 */
public interface ZoomVideoSDKWhiteboardHelper {
    boolean canStartShareWhiteboard();

    boolean canStopShareWhiteboard();

    int startShareWhiteboard();

    int stopShareWhiteboard();

    boolean isOtherSharingWhiteboard();

    int exportWhiteboard(ZoomVideoSDKExportFormat format);

    int subscribeWhiteboard(FragmentActivity activity, ViewGroup parentView);

    int unSubscribeWhiteboard(FragmentActivity activity);
}
