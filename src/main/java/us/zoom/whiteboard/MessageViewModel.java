/*
 * Turns reported errors into values on an observable LiveValue that callers read through
 * getResultFlow.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import us.zoom.video_sdk.LiveValue;

public final class MessageViewModel extends BaseJsResponder {

  @NonNull
  public final LiveValue<FilteredObserver.KeyedValue<Object>> liveData = new LiveValue<>();

  @Override
  public final void reportError(@NonNull final String msg) {
    // Each call pairs the message with a new Object and replaces the current value.
    liveData.setValue(new FilteredObserver.KeyedValue<Object>(msg, new Object()));
  }

  @NonNull
  @Override
  public final LiveValue<FilteredObserver.KeyedValue<Object>> getResultFlow() {
    return liveData;
  }
}
