/*
 * Calls lazyLoadData on a fragment implementing ILazyLoadPager at most once, until a forced reload
 * resets the isInit flag. On ON_CREATE the lazy-mode flag is read from the arguments. Every
 * ON_RESUME loads automatically unless lazy mode is on or loading already happened. In lazy mode,
 * loading waits for showByLazy: it runs at once if the fragment is resumed, otherwise at the next
 * ON_RESUME through a one-shot observer.
 */
package us.zoom.uicommon.fragment

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment 懒加载功能支持
 */
class LazyLoadHelper(private val mFragment: Fragment) {

    /**
     * 需要懒加载数据的 Fragment 实现的接口
     */
    interface ILazyLoadPager {
        fun lazyLoadData()
        fun getLazyLoadHelper(): LazyLoadHelper
    }

    //是否初始化
    var isInit = false
        private set

    //是否启用懒加载模式
    var isUseLazyMode = false
        private set
    /**
     * Stays null when the fragment does not implement the interface. Every load is then skipped
     * and isInit stays false.
     */
    private var mILazyLoadPager: ILazyLoadPager? = null

    init {
        if (mFragment is ILazyLoadPager) {
            mILazyLoadPager = mFragment as ILazyLoadPager
        }
        // A lifecycle observer added late is still replayed the events up to the current state, so
        // ON_CREATE is seen even if the helper is created after creation.
        mFragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        //获取fragment,是否使用懒加载
                        mFragment.arguments?.let {
                            // A missing key reads as false. Null arguments leave the previous
                            // value unchanged.
                            isUseLazyMode = it.getBoolean(ARG_LAZY_MODE, false)
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        if (LOG_ENABLE) {
                            Log.i(TAG, "onResume: fragment = ${mFragment.javaClass.simpleName}, useLazyMode = ${isUseLazyMode}, been init = ${isInit}, ")
                        }

                        mILazyLoadPager?.let {
                            // isInit keeps a resume after a pause from loading again.
                            if (!isUseLazyMode && !isInit) {
                                it.lazyLoadData()
                                isInit = true
                            }
                        }
                    }
                    else -> {}
                }
            }

        })
    }

    /**
     * 添加懒加载标识符
     * @param useLazyMode
     */
    fun addArguments(useLazyMode: Boolean) {
        // Reusing the existing bundle keeps other arguments. It also means the flag is written
        // even when reassignment below is skipped.
        val bundle = mFragment.arguments ?: Bundle()
        bundle.putBoolean(ARG_LAZY_MODE, useLazyMode)
        // Setting arguments on a fragment whose state is saved throws, so with no existing bundle
        // the flag is lost in that case.
        if (!mFragment.isStateSaved) {
            mFragment.arguments = bundle
        }
    }

    /**
     * 加载数据，未到 resume 状态时等到 resume 再加载
     */
    fun showByLazy(isForceLoad: Boolean) {
        if (LOG_ENABLE) {
            Log.i(TAG, "showByLazy: fragment = ${mFragment.javaClass.simpleName}, useLazyMode = ${isUseLazyMode}, been init = ${isInit}, ")
        }
        if (isForceLoad) {
            // 强制重新加载
            isInit = false
        }
        if (!isInit) {
            if (mFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                mILazyLoadPager?.let {
                    it.lazyLoadData()
                    isInit = true
                }
            } else {
                // 如果小于 resume 状态，等到 resume 的时候加载
                mFragment.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // Removing itself first makes this observer fire only once.
                            source.lifecycle.removeObserver(this)
                            if (LOG_ENABLE) {
                                Log.i("NavigationBar", "onStateChanged: fragment = ${mFragment.javaClass.simpleName}, useLazyMode = ${isUseLazyMode}, been init = ${isInit}")
                            }

                            mILazyLoadPager?.let {
                                if (!isInit) {
                                    it.lazyLoadData()
                                    isInit = true
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    companion object {
        private const val TAG = "LazyLoadHelper"
        private const val LOG_ENABLE = true

        /**
         * Key shared by addArguments and the ON_CREATE read.
         */
        const val ARG_LAZY_MODE = "lazy_mode"
    }

}
