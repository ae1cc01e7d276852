/*
 * Loads the hybrid native library once, when the class is first initialized, and offers one shared
 * instance through RegistryHolder, which is created on first access.
 */
package us.zoom.whiteboard;

import androidx.annotation.MainThread;

import java.util.HashMap;

/**
 * 应用级注册表，加载时载入 hybrid 本地库。
 */
public final class HybridRegistry {
    public static int sequence;
    public final HashMap<String, Object> entries = new HashMap<>();

    static {
        System.loadLibrary("hybrid");
    }

    @MainThread
    public HybridRegistry() {
    }

    // 单例
    public static final class RegistryHolder {
        public static final HybridRegistry instance = new HybridRegistry();
    }
}
