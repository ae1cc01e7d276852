/*
 * STAND-IN for the video-session service: the host video SDK's ZoomVideoSDK singleton, which no
 * machine here has. Plain in-memory state (listeners, the joined session, my user and the other
 * users with their whiteboard status). A host app or a test joins and leaves and fires the events
 * the real service sends to its listeners.
 */
package us.zoom.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.internal.SDKApplication;
import us.zoom.internal.SimpleZoomVideoSDKDelegate;

public class ZoomVideoSDK {
    private static ZoomVideoSDK instance;

    private final List<SimpleZoomVideoSDKDelegate> listeners = new CopyOnWriteArrayList<>();
    private ZoomVideoSDKSession session;
    private ZoomVideoSDKWhiteboardHelper whiteboardHelper;
    private long nextHandle = 0x1000;

    public static synchronized ZoomVideoSDK getInstance() {
        if (instance == null) {
            instance = new ZoomVideoSDK();
        }
        return instance;
    }

    /** Drops the whole service state, as a new process would have it. */
    public static synchronized void reset() {
        instance = null;
    }

    public void initialize(Context context) {
        SDKApplication.initialize(context);
    }

    public void addListener(SimpleZoomVideoSDKDelegate listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SimpleZoomVideoSDKDelegate listener) {
        listeners.remove(listener);
    }

    public ZoomVideoSDKSession getSession() {
        return session;
    }

    /**
     * The SDK hands out one whiteboard helper, made on first use; the SDK names its implementation
     * class, as the real service does.
     */
    public synchronized ZoomVideoSDKWhiteboardHelper getWhiteboardHelper() {
        if (whiteboardHelper == null) {
            try {
                whiteboardHelper = (ZoomVideoSDKWhiteboardHelper) Class.forName(
                        "us.zoom.internal.ZoomVideoSDKWhiteboardHelperImpl").getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return whiteboardHelper;
    }

    // ---- host / test side: what the service would do and report ----

    public ZoomVideoSDKSession joinSession(String sessionName, String myName) {
        session = new ZoomVideoSDKSession(sessionName, myName, nextHandle++, nextHandle++);
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.onSessionJoin();
        }
        return session;
    }

    public void leaveSession() {
        if (session == null) {
            return;
        }
        session = null;
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.onSessionLeave();
        }
    }

    public void fireError(int errorCode) {
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.onError(errorCode);
        }
    }

    /** Sets a user's whiteboard status and tells the listeners. */
    public void changeWhiteboardStatus(ZoomVideoSDKUser user, ZoomVideoSDKWhiteboardStatus status) {
        ((ZoomVideoSDKSession.SessionUser) user).whiteboardStatus = status;
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.onUserWhiteboardShareStatusChanged(user, getWhiteboardHelper());
        }
    }

    public void userLeave(ZoomVideoSDKUser user) {
        if (session == null || !session.remoteUsers.remove(user)) {
            return;
        }
        List<ZoomVideoSDKUser> left = new ArrayList<>(Collections.singletonList(user));
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.onUserLeave(session, left);
        }
    }

    /** The internal whiteboard state notice (state, doc id, user id). */
    public void notifyWebWBStateChanged(int status, String id, long userId) {
        for (SimpleZoomVideoSDKDelegate listener : listeners) {
            listener.notifyWebWBStateChanged(status, id, userId);
        }
    }
}
