/*
 * Immutable value describing an avatar's corner ratio, border color, border size and client width
 * and height. equals, hashCode and toString all read every one of the five fields, so two
 * instances built from the same arguments compare equal and hash alike.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AvatarCornerParams {
    public final int clientHeight;
    public final int clientWidth;
    public final float cornerRatio;
    public final int borderSize;
    public final int borderColor;

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AvatarCornerParams.class != object.getClass()) {
            return false;
        }
        AvatarCornerParams avatarCornerParams =
            (AvatarCornerParams) object;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, so any two
        // objects equal here produce the same floatToIntBits input for hashCode.
        if (Float.compare(this.cornerRatio,
                avatarCornerParams.cornerRatio) != 0) {
            return false;
        }
        if (this.borderColor != avatarCornerParams.borderColor) {
            return false;
        }
        if (this.clientWidth != avatarCornerParams.clientWidth) {
            return false;
        }
        if (this.clientHeight != avatarCornerParams.clientHeight) {
            return false;
        }
        // Each field is compared directly, so this returns true only when all five fields match.
        return this.borderSize ==
                avatarCornerParams.borderSize;
    }

    @Override
    public final int hashCode() {
        float
            ratio = this.cornerRatio;
        // A 31-multiplier fold over the ratio bits (0 when the ratio compares equal to 0.0f, which
        // covers -0.0f as well), borderColor, a fixed 1, then clientWidth. With every field at
        // zero this is ((0*31+0)*31+1)*31+0, times 31, giving 961.
        int hash = (((((((ratio != 0.0f ? Float.floatToIntBits(ratio) : 0) * 31)
            + this.borderColor) * 31) + 1) * 31)
            + this.clientWidth) * 31;
        // Continuing the all-zero example: (961+0)*31+0 gives 29791.
        return ((hash + this.clientHeight) * 31) + this.borderSize;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb =
            new StringBuilder("ZMAvatarCornerParams{cornerRatio=");
        sb.append(this.cornerRatio);
        sb.append(
            ", borderColor="
        );
        sb.append(this.borderColor);
        sb.append(
            ", bCircle="
        );
        // The bCircle entry is fixed text that always prints true and has no backing field.
        sb.append(true);
        sb.append(
            ", clientWidth="
        );
        sb.append(this.clientWidth);
        sb.append(
            ", clientHeight="
        );
        sb.append(this.clientHeight);
        sb.append(
            ", borderSize="
        );
        sb.append(this.borderSize);
        sb.append('}');
        return sb.toString();
    }

    /**
     * The parameter order (ratio, color, width, height, border size) differs from the field
     * declaration order, so callers must follow this list.
     */
    public AvatarCornerParams(
            float cornerRatio,
            int borderColor,
            int clientWidth,
            int clientHeight,
            int
            borderSize) {
        this.cornerRatio = cornerRatio;
        this.borderColor = borderColor;
        this.clientWidth = clientWidth;
        this.clientHeight = clientHeight;
        this.borderSize = borderSize;
    }
}
