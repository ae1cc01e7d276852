package us.zoom.video_sdk;

/** The character range [start, end) of one emoji in a text, and its kind. */
public final class EmojiRange {

    private final int start;
    private final int end;
    private final int type;

    public EmojiRange(int start, int end, int type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
