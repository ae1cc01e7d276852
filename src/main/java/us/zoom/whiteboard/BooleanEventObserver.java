package us.zoom.whiteboard;

import androidx.lifecycle.Observer;

/** Resets the canvas frame padding whenever a non-null value is observed. */
public final class BooleanEventObserver implements Observer<Boolean> {

  public final WbCanvasLogic mHost;

  public BooleanEventObserver(final WbCanvasLogic host) {

    mHost = host;

  }

  @Override
  public final void onChanged(final Boolean event) {

    // Null values are skipped; true and false both reset the padding.
    if (event == null) return;

    ((WbCanvasUi) mHost.mUi).resetFramePadding();

  }
}
