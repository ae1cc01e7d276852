/*
 * Builds a string from a key, or key=value, followed by optional parts appended in a fixed order.
 * Each part is added only when StringUtils.isEmpty reports it as non-empty.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.video_sdk.StringUtils;

public final class UrlSegmentBuilder {

  public final @NonNull String key;
  public @Nullable String prefix;
  public @Nullable String infix;
  public @Nullable String value;
  public @Nullable String unit;
  public @Nullable String tail;
  public @Nullable String label;

  public UrlSegmentBuilder(@NonNull String key) {

    this.key = key;

  }

  /**
   * Example: key "a" with valueText "1" stores the key "a=1".
   */
  public UrlSegmentBuilder(@NonNull String key, @NonNull String valueText) {

    this.key = key + '=' + valueText;

  }

  /** Appends every non-empty part to the key. */
  public final @NonNull String build() {

    // Parts follow field order: on key "k", prefix "x", value "5" and unit "px" give "kx5px" when
    // the remaining parts are skipped.
    return this.key
        + (StringUtils.isEmpty(prefix) ? "" : prefix)
        + (StringUtils.isEmpty(infix) ? "" : infix)
        + (StringUtils.isEmpty(value) ? "" : value)
        + (StringUtils.isEmpty(unit) ? "" : unit)
        + (StringUtils.isEmpty(tail) ? "" : tail)
        + (StringUtils.isEmpty(label) ? "" : label)
        + (StringUtils.isEmpty(null) ? "" : null);

  }
}
