/*
 * STAND-IN for the native web-view container engine (the "hybrid" library), which no machine here has: its per-session state, used by the shadows beside it.
 */
package us.zoom.stubs.hybrid;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the native hybrid engine (libhybrid) behind us.zoom.unite.jni Sink, Bridge and Delegate,
 * which no machine here has. Plain in-memory state per session id, filled by the shadows' native calls;
 * the answers come from that state; calls the engine makes into Java (by method name) run on the main thread.
 */
public final class HybridEngine {

    /** What the engine keeps for one session id. */
    public static final class Session {
        public final String id;
        public Object bridge;
        public boolean inited;
        public boolean combined;
        public int appType;
        public String instName = "";
        public String homeUrl = "";
        public int inMeetingState;
        public String theme;
        public boolean visible;
        /** Hosts whose navigations (main frame and iframe) the engine refuses. */
        public final Set<String> blockedHosts = new HashSet<>();
        /** zmdf domain -> root folder, from setZmdfFolderMap. */
        public final Map<String, String> zmdfFolders = new HashMap<>();
        /** Resource allow-list the engine hands out, or null for none. */
        public List<String> resourceDomains;
        public boolean resourceDomainsAllow;
        /** Media permission type (1 audio, 2 video) -> state (1 allowed) the engine decides; others left to the app. */
        public final Map<Integer, Integer> permissionStates = new HashMap<>();
        /** Error code -> message the engine gives for the error page. */
        public final Map<Integer, String> errorMessages = new HashMap<>();
        /** Every call that reached the engine for this session, as "name arg1 arg2 ...". */
        public final List<String> calls = new ArrayList<>();

        Session(String id) {
            this.id = id;
        }

        public boolean allows(String url) {
            String host = url == null ? null : Uri.parse(url).getHost();
            return host == null || !blockedHosts.contains(host);
        }
    }

    private static final Map<String, Session> sessions = new HashMap<>();
    private static Object delegate;
    /** Delegate calls (nativeOnGetClipboardContents, ...) as "name arg1 ...". */
    public static final List<String> delegateCalls = new ArrayList<>();

    private HybridEngine() {
    }

    public static synchronized Session session(String id) {
        Session s = sessions.get(id);
        if (s == null) {
            s = new Session(id);
            sessions.put(id, s);
        }
        return s;
    }

    public static synchronized Session find(String id) {
        return sessions.get(id);
    }

    public static synchronized void forget(String id) {
        sessions.remove(id);
    }

    public static synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    static synchronized void record(String id, String name, Object... args) {
        StringBuilder sb = new StringBuilder(name);
        for (Object a : args) {
            sb.append(' ').append(a);
        }
        session(id).calls.add(sb.toString());
    }

    static synchronized void setDelegate(Object d) {
        delegate = d;
    }

    public static synchronized Object delegate() {
        return delegate;
    }

    /** Clears all engine state (between tests). */
    public static synchronized void reset() {
        sessions.clear();
        delegate = null;
        delegateCalls.clear();
    }

    /** The engine calls a public method of the session's Bridge by name, on the main thread. */
    public static Object callBridge(String id, String method, Object... args) {
        Session s = find(id);
        if (s == null || s.bridge == null) {
            throw new IllegalStateException("no bridge inited for session " + id);
        }
        return callOnMain(s.bridge, method, args);
    }

    /** The engine calls a public method of the Delegate it learnt in nativeInitImpl, on the main thread. */
    public static Object callDelegate(String method, Object... args) {
        Object d = delegate();
        if (d == null) {
            throw new IllegalStateException("no Delegate inited");
        }
        return callOnMain(d, method, args);
    }

    private static Object callOnMain(Object target, String name, Object[] args) {
        Method method = null;
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                method = m;
                break;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException(target.getClass().getName() + " has no method " + name);
        }
        final Method found = method;
        Callable<Object> call = () -> found.invoke(target, args);
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return call.call();
            }
            FutureTask<Object> task = new FutureTask<>(call);
            new Handler(Looper.getMainLooper()).post(task);
            return task.get();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
