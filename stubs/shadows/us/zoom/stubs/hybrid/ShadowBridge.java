/*
 * STAND-IN (Robolectric shadow) for the native methods of us.zoom.unite.jni.Bridge, in the engine library no machine here has.
 */
package us.zoom.stubs.hybrid;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import us.zoom.hybrid.protos.ZmHybridProtos;

/**
 * Stand-in (Robolectric shadow) for the native methods of us.zoom.unite.jni.Bridge, the engine side that
 * no machine here has. init keeps the Bridge so the engine can call it back (HybridEngine.callBridge);
 * combine reads the init message into the session state and returns 0; uncombine/uninit forget it.
 */
@Implements(className = "us.zoom.unite.jni.Bridge", isInAndroidSdk = false)
public class ShadowBridge {
    @RealObject
    private Object realBridge;

    @Implementation
    protected boolean nativeInitImpl(String id) {
        HybridEngine.Session s = HybridEngine.session(id);
        s.bridge = realBridge;
        s.inited = true;
        HybridEngine.record(id, "nativeInit");
        return true;
    }

    @Implementation
    protected void nativeUninitImpl(String id) {
        HybridEngine.forget(id);
    }

    @Implementation
    protected int combineImpl(String id, byte[] para) {
        ZmHybridProtos.UnifyWebViewInitPara init;
        try {
            init = ZmHybridProtos.UnifyWebViewInitPara.parseFrom(para);
        } catch (Exception e) {
            return 12;
        }
        HybridEngine.Session s = HybridEngine.session(id);
        s.combined = true;
        s.appType = init.getUnifyWebViewAppType();
        s.instName = init.getInstName();
        s.homeUrl = init.getHomeUrl();
        s.inMeetingState = init.getInMeetingState();
        HybridEngine.record(id, "combine", s.appType, s.instName);
        return 0;
    }

    @Implementation
    protected void uncombineImpl(String id) {
        HybridEngine.Session s = HybridEngine.session(id);
        s.combined = false;
        HybridEngine.record(id, "uncombine");
    }

    @Implementation
    protected void nativeOnQueryPermission(String id, int requestCode, Map<?, ?> states, long callbackId) {
        HybridEngine.record(id, "onQueryPermission", requestCode, states, callbackId);
    }

    @Implementation
    protected void nativeOnResetPermission(String id, int requestCode, Map<?, ?> states, long callbackId) {
        HybridEngine.record(id, "onResetPermission", requestCode, states, callbackId);
    }

    @Implementation
    protected void nativeUpdateInMeetingState(String id, int inMeeting) {
        HybridEngine.session(id).inMeetingState = inMeeting;
        HybridEngine.record(id, "updateInMeetingState", inMeeting);
    }
}
