package us.zoom.video_sdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** A fragment that handles a fragment result itself; true consumes it. */
public interface ResultInterceptor {

    boolean handleResult(@NonNull Bundle result);
}
