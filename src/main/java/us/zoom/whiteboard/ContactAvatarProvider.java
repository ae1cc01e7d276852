/*
 * Declares what a contact avatar source supplies: binding a ZMPrismAvatarView, a Drawable that
 * depends on PresenceStatus, its size and corner radius, an enabled flag, and a sized load into a
 * DrawableWrapper.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import us.zoom.prism.avatar.ZMPrismAvatarView;

public interface ContactAvatarProvider {
    void bindAvatarView(@NotNull Context context, @NotNull ZMPrismAvatarView avatarView);

    @Nullable
    Drawable getAvatarDrawable(@NotNull Context context, @NotNull PresenceStatus presenceStatus);

    /**
     * Returns a single int, so callers get one size value rather than a width and height pair.
     */
    int getAvatarSize(@NotNull Context context);

    float getAvatarCornerRadius(@NotNull Context context);

    boolean isEnabled();

    void loadAvatar(@NotNull Context context, @NotNull PresenceStatus presenceStatus, int width, int height, @NotNull DrawableWrapper presenceDrawable);
}
