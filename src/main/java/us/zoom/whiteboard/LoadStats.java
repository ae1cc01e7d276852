/*
 * Immutable value holding a single load-success flag; equality, hash and text all derive only from
 * that flag.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LoadStats {

  @JvmField
  public final boolean success;

  public LoadStats(boolean isSuccess) {

    this.success = isSuccess;

  }

  /**
   * The no-argument form records a failed load.
   */
  public LoadStats() {

    this(false);

  }

  @Override
  @NotNull
  public final String toString() {

    // Produces text such as LoadStats(isSuccess=true).
    return "LoadStats(isSuccess=" + success + ")";

  }

  @Override
  public final int hashCode() {

    // Matches equals, so two instances with the same flag hash alike.
    return Boolean.hashCode(success);

  }

  @Override
  public final boolean equals(@Nullable Object obj) {

    if (this == obj) {

      return true;

    }
    if (!(obj instanceof LoadStats)) {

      return false;

    }
    final var object = (LoadStats) obj;
    if (this.success != object.success) {

      return false;

    }

    return true;

  }
}
