/*
 * Supplies the CookieManager of one androidx.webkit Profile, fixed at construction.
 */
package us.zoom.whiteboard;

import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.Profile;

public final class CookieManagerProvider2 implements CookieManagerProvider {
  @NonNull
  public final Profile profile;

  public CookieManagerProvider2(@NonNull final Profile profile) {
    this.profile = profile;
  }

  @Nullable
  @Override
  public final CookieManager getCookieManager() {
    // Any exception thrown by the profile is swallowed and null is returned, so callers must
    // handle a null manager.
    try {
      return profile.getCookieManager();
    } catch (Exception ignore) {
    }
    return null;
  }
}
