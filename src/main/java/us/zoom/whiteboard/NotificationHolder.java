/*
 * Mutable holder for one optional NotificationFactory reference, null until assigned.
 */
package us.zoom.whiteboard;

import androidx.annotation.Nullable;

public final class NotificationHolder {

  @Nullable
  public NotificationFactory notification;

}
