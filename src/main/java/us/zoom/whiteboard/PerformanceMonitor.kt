/*
 * Subscribes to PerfStats process and memory samples at construction and relays each one to the
 * main thread through mainHandler, where the values of items are walked.
 */
package us.zoom.whiteboard

import android.os.Handler
import android.os.Looper

class PerformanceMonitor {
    companion object {
        @JvmField
        @Volatile
        var instance: PerformanceMonitor? = null
    }

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val items: HashMap<Any, PerfRecord> = HashMap()

    init {
        val listener = object : PerfStats.SampleListener {
            override fun onProcSample() {
                // Posting sends the work to the main looper, so the loop over items runs there
                // whatever thread reported the sample.
                mainHandler.post(::dispatchProcSample)
            }

            override fun onMemSample() {
                mainHandler.post(::dispatchMemSample)
            }

            fun dispatchMemSample() {
                items.values.forEach { }
            }

            fun dispatchProcSample() {
                items.values.forEach { }
            }
        }
        // Register the listener only once
        val listeners = PerfStats.listeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * toString returns fixed text with zero and null fields, so it shows none of the record's
     * state.
     */
    class PerfRecord {
        override fun toString(): String =
            """{
     resumeCount=0,
     fpsRecord=null,
     procRecord=null,
     memRecord=null
}"""
    }
}
