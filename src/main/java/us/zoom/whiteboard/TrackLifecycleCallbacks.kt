/*
 * Default lifecycle tracking hooks for whiteboard pages. Several hooks lazily create the shared
 * WbSharedCache singleton with double-checked locking, then call getTrackConfig, which returns
 * null unless an implementer overrides it, so the defaults record nothing themselves. The boolean
 * overloads wrap their flag in LoadStats and forward to the LoadStats overloads. onPageDestroy
 * forwards to handlePageFinish, and onPageViewDestroyed releases views that implement
 * DestroyableView.
 */
package us.zoom.whiteboard

import android.view.View

interface TrackLifecycleCallbacks {

    /**
     * "开始请求页面数据" 打点
     */
    fun onDataStart() {
        // 确保共享缓存单例已初始化
        if (WbSharedCache.INSTANCE == null) {
            // The second null check inside the lock stops a thread that waited on the lock from
            // replacing an instance another thread created meanwhile; the outer check skips
            // locking once the instance exists.
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    /**
     * "请求结束" 打点
     */
    fun onDataEnd(success: Boolean) {
        // Wraps the flag in LoadStats so implementers need only override the LoadStats overload;
        // for example, onDataEnd(false) reaches onDataEnd(LoadStats(false)).
        onDataEnd(LoadStats(success))
    }

    /**
     * "请求结束" 打点
     */
    fun onDataEnd(stats: LoadStats) {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    /**
     * "本地数据加载完毕" 打点
     */
    fun onDataLocalEnd(dataExisted: Boolean) {
        onDataLocalEnd(LoadStats(dataExisted))
    }

    /**
     * "本地数据加载完毕" 打点
     */
    fun onDataLocalEnd(stats: LoadStats) {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    /**
     * onPageCreate 打点
     */
    fun onPageCreate() {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    /**
     * onPageViewCreated 打点
     */
    fun onPageViewCreated(view: View) {
        getTrackConfig()
    }

    /**
     * onPageSelected 打点
     */
    fun onPageSelected() {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    /**
     * onPagePause 打点
     */
    fun onPagePause() {
        getTrackConfig()
    }

    /**
     * onPageResume 打点
     */
    fun onPageResume() {
        getTrackConfig()
    }

    /**
     * onPageDestroy 打点
     */
    fun onPageDestroy() {
        // Destroy handling goes through handlePageFinish, so overriding that method also changes
        // what happens here.
        handlePageFinish()
    }

    /**
     * 视图销毁时释放可销毁的视图
     */
    fun onPageViewDestroyed(view: View) {
        // Views that do not implement DestroyableView are left untouched; this hook never removes
        // or detaches the view itself.
        if (view is DestroyableView) {
            view.destroy()
        }
    }

    /**
     * 扩展的信息
     */
    fun addPageExtra(extraInfo: String) {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
    }

    fun getPageStats(): PerformanceMonitor.PerfRecord? {
        // Lazily creates the PerformanceMonitor singleton, not WbSharedCache, yet the default
        // still returns null; implementers must supply the actual record.
        if (PerformanceMonitor.instance == null) {
            synchronized(PerformanceMonitor::class.java) {
                if (PerformanceMonitor.instance == null) {
                    PerformanceMonitor.instance = PerformanceMonitor()
                }
            }
        }
        getTrackConfig()
        return null
    }

    fun getPageTrack(): WbSharedCache.StabilityHolder? {
        if (WbSharedCache.INSTANCE == null) {
            synchronized(WbSharedCache::class.java) {
                if (WbSharedCache.INSTANCE == null) {
                    WbSharedCache.INSTANCE = WbSharedCache()
                }
            }
        }
        getTrackConfig()
        return null
    }

    /**
     * Returns null by default, so each default hook that calls it has no configuration to act on
     * unless an implementer overrides this.
     */
    fun getTrackConfig(): TrackConfig? = null

    fun handlePageFinish() {
        getTrackConfig()
    }

    /**
     * No-op by default; implementers decide what to do with the holder, which may be null.
     */
    fun onDrawEnd(trackHolder: WbSharedCache.StabilityHolder?) {}
}
