package us.zoom.whiteboard;

import android.os.Message;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Asked when the page opens a new window; returns true when it placed a WebView on the transport of
 * resultMsg and sent it.
 */
public interface WebWindowHandler {
    boolean onWebOpenWindow(@NonNull WebView view, boolean isDialog, boolean isUserGesture, @NonNull Message resultMsg);
}
