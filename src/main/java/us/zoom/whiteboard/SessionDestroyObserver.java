package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Destroys the shared API session, if it is ready, when the owner is destroyed. */
public final class SessionDestroyObserver implements DefaultLifecycleObserver {

  @Override
  public final void onDestroy(@NonNull LifecycleOwner owner) {

    // Destroy runs only when isApiReady reports true; a null listener value throws here.
    if (WbGlobalState.eventBus.listener.getValue().isApiReady()) {

      WbGlobalState.eventBus.listener.getValue().destroy();

    }

  }
}
