package us.zoom.video_sdk;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiSupport {

    private EmojiSupport() {
    }

    /** True once EmojiCompat is configured and its font has loaded. */
    public static boolean isEmojiSupported() {
        return EmojiCompat.isConfigured() && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED;
    }
}
