/*
 * STAND-IN for the video-session service's session object (see ZoomVideoSDK in stubs/): my user,
 * the other users, and the engine handles of the session. Plain in-memory state.
 */
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * User ids count up from one start value: my user takes the first id and each addRemoteUser takes
 * the next, and getRemoteUsers returns a copy of the list.
 */
public class ZoomVideoSDKSession implements ZoomVideoSDKUserHelper {
    public final String sessionName;
    public final long whiteboardHelperHandle;
    public final long internalHelperHandle;
    final SessionUser mySelf;
    final List<ZoomVideoSDKUser> remoteUsers = new ArrayList<>();
    private long nextUserId = 16778240L;

    ZoomVideoSDKSession(String sessionName, String myName, long whiteboardHelperHandle, long internalHelperHandle) {
        this.sessionName = sessionName;
        this.whiteboardHelperHandle = whiteboardHelperHandle;
        this.internalHelperHandle = internalHelperHandle;
        this.mySelf = new SessionUser(nextUserId++, myName);
    }

    public ZoomVideoSDKUser getMySelf() {
        return mySelf;
    }

    public List<ZoomVideoSDKUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }

    public ZoomVideoSDKUser addRemoteUser(String name) {
        SessionUser user = new SessionUser(nextUserId++, name);
        remoteUsers.add(user);
        return user;
    }

    public static final class SessionUser implements ZoomVideoSDKUser {
        public final long userId;
        public final String userName;
        ZoomVideoSDKWhiteboardStatus whiteboardStatus = ZoomVideoSDKWhiteboardStatus.WhiteboardStatus_Stopped;

        SessionUser(long userId, String userName) {
            this.userId = userId;
            this.userName = userName;
        }

        @Override
        public ZoomVideoSDKWhiteboardStatus getWhiteboardStatus() {
            return whiteboardStatus;
        }
    }
}
