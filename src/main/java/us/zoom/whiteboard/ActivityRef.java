/*
 * Pairs a weak reference to a FragmentActivity with a WebWbViewModel; both start null and are
 * assigned directly.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class ActivityRef {
    @Nullable
    public WeakReference<FragmentActivity> activityRef;

    @Nullable
    public WebWbViewModel dialogHelper;
}
