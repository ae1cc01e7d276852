/*
 * Creates one random UUID session id and gives it to both a Bridge and a Sink, so both address the
 * same native session. getSink refuses access until the bridge reports that it is combined.
 */
package us.zoom.unite.jni;

import androidx.annotation.NonNull;

import java.util.UUID;

import us.zoom.whiteboard.UnifyWebViewListener;
import us.zoom.whiteboard.WebViewCombiner;

final public class WebViewSession {
    @NonNull final public String sessionId;
    @NonNull final public WebViewCombiner bridge;
    @NonNull final public UnifyWebViewListener sink;
    public WebViewSession() {
        sessionId = UUID.randomUUID().toString();
        bridge = new Bridge(sessionId);
        sink = new Sink(sessionId);
    }
    @NonNull
    public final UnifyWebViewListener getSink() {
        // The public sink field can still be read directly, without this check.
        if (!bridge.isCombined()) {
            throw new RuntimeException("please combine first");
        }
        return sink;
    }
}
