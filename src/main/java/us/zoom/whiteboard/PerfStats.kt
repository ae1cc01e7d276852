/*
 * Samples this process's /proc counters, open descriptors and CPU frequency, plus Debug, Runtime
 * and ActivityManager memory figures, on one background HandlerThread. Once posted to handler,
 * procTask and memTask repost themselves every 5 and 20 seconds. They then notify listeners, which
 * read the shared procStats and memStats. Most counters are stored as the change since the
 * previous sample, and the last raw reading is kept in another field of the same stats object.
 * Sampling errors are logged, and the schedule keeps running.
 */
package us.zoom.whiteboard

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import androidx.annotation.WorkerThread
import us.zoom.video_sdk.AppContextHolder
import us.zoom.video_sdk.Logger
import java.io.File

/**
 * Samples process and memory statistics on a background handler thread.
 */
object PerfStats {

    data class CpuPolicy(
        val policy: String,
        val affected: List<String>,
        val maxFreq: Long
    )

    /**
     * Keyed by cpufreq policy directory name. readCpuFreq looks up the first listed policy here.
     */
    val policyMap = mutableMapOf<String, CpuPolicy>()

    /**
     * Resolved on first use and reused for every /proc path below.
     */
    val pid by lazy { myPid() }

    val procStats = ProcStats()
    val memStats = MemoryStats()

    /**
     * Tasks posted here run one at a time on this thread, so a slow sample delays the next one
     * instead of overlapping it.
     */
    val handler = Handler(HandlerThread("APM-PerfStats").apply { start() }.looper)

    /**
     * removeCallbacks before postDelayed leaves a single pending copy, even if the task had been
     * posted more than once.
     */
    val procTask = object : Runnable {
        override fun run() {
            sampleProcess()

            handler.removeCallbacks(this)
            handler.postDelayed(this, 5000)

            System.currentTimeMillis()

            listeners.forEach(SampleListener::onProcSample)
        }
    }

    /**
     * Same self-rescheduling pattern as procTask, with a 20 s period and onMemSample.
     */
    val memTask = object : Runnable {
        override fun run() {
            sampleMemory()

            handler.removeCallbacks(this)
            handler.postDelayed(this, 20000)

            System.currentTimeMillis()

            listeners.forEach(SampleListener::onMemSample)
        }
    }

    /**
     * Called on the handler thread right after the matching stats object has been refreshed.
     */
    interface SampleListener {
        fun onProcSample()
        fun onMemSample()
    }

    val listeners = mutableListOf<SampleListener>()

    fun myPid(): Int {
        return Process.myPid()
    }

    /**
     * Reads state, minor and major fault deltas, priority and thread count.
     *
     * @param statData data in /proc/$pid/stat
     */
    fun parseProcStat(statData: String) {
        // Fields are picked by zero-based index after splitting on single spaces: 2 is the state,
        // 9 minor faults, 11 major faults, 17 priority and 19 thread count. For example, a stored
        // 100 and a new 130 give minorFaults 30, and 130 is stored in systemTime.
        val line = statData.split(" ")
        val last = procStats
        last.status = line[2]
        last.minorFaults = line[9].toLong() - last.systemTime
        last.systemTime = line[9].toLong()
        last.majorFaults = line[11].toLong() - last.userTime
        last.userTime = line[11].toLong()
        last.priority = line[17].toInt()
        last.threads = line[19].toInt()
    }

    /**
     * Picks the I/O wait and context switch counters from one line.
     *
     * @param statData a line of /proc/$pid/sched
     */
    fun parseSchedStat(statData: String) {
        // Called once per sched line. No key is a prefix of another, so a line updates at most one
        // counter.
        parseKeyValue(statData, "se.statistics.iowait_sum", ::parseIoWaitSum)
        parseKeyValue(statData, "se.statistics.iowait_count", ::parseIoWaitCount)
        parseKeyValue(statData, "nr_voluntary_switches", ::parseVoluntarySwitches)
        parseKeyValue(statData, "nr_involuntary_switches", ::parseInvoluntarySwitches)
    }

    /**
     * Same delta scheme: the previous raw sum lives in cpuPercent, so a stored 12.5 and a new 20.0
     * give ioWaitTime 7.5.
     */
    fun parseIoWaitSum(it: String) {
        val iowaitSum = it.toFloat()
        val stats = procStats
        stats.ioWaitTime = iowaitSum - stats.cpuPercent
        stats.cpuPercent = iowaitSum

    }

    fun parseIoWaitCount(it: String) {
        val iowaitCount = it.toInt()
        val stats = procStats
        stats.ioWait = iowaitCount - stats.niceness
        stats.niceness = iowaitCount
    }

    /**
     * The previous raw value is kept in startTime. A number too large for Int makes toInt throw,
     * and sampleProcess catches that.
     */
    fun parseVoluntarySwitches(it: String) {
        val voluntry = it.toInt()
        val stats = procStats
        stats.voluntarySwitches = voluntry - stats.startTime
        stats.startTime = voluntry
    }

    fun parseInvoluntarySwitches(it: String) {
        val involuntary = it.toInt()
        val stats = procStats
        stats.involuntarySwitches = involuntary - stats.virtualSize
        stats.virtualSize = involuntary
    }

    @WorkerThread
    fun sampleProcess() {
        val tag = "proc"
        val startTime = System.currentTimeMillis()

        try {
            readProcFiles()

            readCpuFreq()

            countOpenFds()
        } catch (e: Exception) {
            Logger.error(
                "APM-PerfStats",
                "failed to refresh process statistics: ${e.stackTraceToString()}"
            )
        }

        val finishTime = System.currentTimeMillis()
        Logger.info("APM-PerfStats", "#sample $tag# cost ${finishTime - startTime} ms")

        Logger.info("APM-PerfStats", procStats.toString())
    }

    /**
     * Set once scaling_cur_freq is missing. After that, later samples no longer list the cpufreq
     * directory.
     */
    var cpuFreqUnavailable = false

    fun readCpuFreq() {
        val cpuFreq = File("/sys/devices/system/cpu/cpufreq")
        val list = if (cpuFreqUnavailable) null else cpuFreq.list()
        // Only the first entry is read. A null listing, from an absent or unreadable directory, or
        // an empty one skips the read.
        list?.takeIf(Array<out String>::isNotEmpty)?.get(0)?.let { policy ->
            val file = File("/sys/devices/system/cpu/cpufreq/$policy/scaling_cur_freq")
            if (file.exists()) {
                // Fails when the current frequency is not a number.
                file.readText().trim().toLong()

                val policyConfig = policyMap[policy]
                if (policyConfig == null) {
                    Logger.error("APM-PerfStats", "no policy for $policy")
                } else {
                    // policyMap is never filled, so this branch is not reached.
                    throw NullPointerException()
                }
            } else {
                Logger.warn("APM-PerfStats", "can not read cur freq from ${file.absolutePath}")
                cpuFreqUnavailable = true
            }
        }
    }

    fun readProcFiles() {
        readProcStat(::parseProcStat)
        readSchedLines(::parseSchedStat)
    }

    /**
     * An unreadable directory lists as null and is recorded as 0 descriptors.
     */
    fun countOpenFds() {
        val fd = File("/proc/$pid/fd")
        var fda: Array<String>? = fd.list()
        procStats.fd = fda?.size ?: 0
    }

    @WorkerThread
    fun sampleMemory() {
        val tag = "mem"
        val startTime = System.currentTimeMillis()

        try {
            // Summary stats and MemoryInfo fields are in kB, and dividing by 1024 gives MB, so a
            // total-pss of 204800 gives 200. Heap sizes are in bytes and are divided by 1048576. A
            // missing or non-numeric stat throws, and the outer catch logs it, so fields not yet
            // reached keep their previous values.
            val debugMemInfo = Debug.MemoryInfo()
            debugMemInfo.apply {
                Debug.getMemoryInfo(this)

                val info = this
                val stats = memStats
                stats.pss = info.getMemoryStat("summary.total-pss").toLong() / 1024L
                stats.javaPss = info.getMemoryStat("summary.java-heap").toLong() / 1024L
                stats.nativePss = info.getMemoryStat("summary.native-heap").toLong() / 1024L
                stats.graphic = info.getMemoryStat("summary.graphics").toLong() / 1024L
                stats.pssSharedDirty = totalSharedDirty.toLong() / 1024L
                stats.pssPrivateDirty = totalPrivateDirty.toLong() / 1024L
                stats.dalvikPss = dalvikPss.toLong() / 1024L
                stats.dalvikSharedDirty = dalvikSharedDirty.toLong() / 1024L
                stats.dalvikPrivateDirty = dalvikPrivateDirty.toLong() / 1024L
                stats.nativePssOther = nativePss.toLong() / 1024L
                stats.nativeSharedDirty = nativeSharedDirty.toLong() / 1024L
                stats.nativePrivateDirty = nativePrivateDirty.toLong() / 1024L
                stats.otherPss = otherPss.toLong() / 1024L
                stats.otherSharedDirty = otherSharedDirty.toLong() / 1024L
                stats.otherPrivateDirty = otherPrivateDirty.toLong() / 1024L
                stats.nativeFree = Debug.getNativeHeapFreeSize() / 1048576L
                stats.nativeHeap = Debug.getNativeHeapSize() / 1048576L
                stats.nativeAlloc = Debug.getNativeHeapAllocatedSize() / 1048576L
                stats.heapMax = Runtime.getRuntime().maxMemory() / 1048576L
                stats.heapFree = Runtime.getRuntime().freeMemory() / 1048576L
                stats.heapTotal = Runtime.getRuntime().totalMemory() / 1048576L
                // Derived only after heapTotal and heapFree are refreshed, so 256 total and 100
                // free give 156.
                stats.heapAllocated = stats.heapTotal - stats.heapFree
                // GC counters are kept as the change since the last sample.
                val gcCount = Debug.getRuntimeStat("art.gc.gc-count").toInt()
                // With a baseline of 10 and a current count of 13, gcCount becomes 3 and the
                // baseline moves to 13.
                stats.gcCount = gcCount - stats.baselineGcCount
                stats.baselineGcCount = gcCount
                val gcTime = Debug.getRuntimeStat("art.gc.gc-time").toLong()
                stats.gcTime = gcTime - stats.baselineGcTime
                stats.baselineGcTime = gcTime
                val blockingGcCount = Debug.getRuntimeStat("art.gc.blocking-gc-count").toInt()
                stats.blockGcCount = blockingGcCount - stats.baselineBlockGcCount
                stats.baselineBlockGcCount = blockingGcCount
                val blockingGcTime = Debug.getRuntimeStat("art.gc.blocking-gc-time").toLong()
                stats.blockGcTime = blockingGcTime - stats.baselineBlockGcTime
                stats.baselineBlockGcTime = blockingGcTime
            }

            // If the activity service cannot be obtained, getMemoryInfo is skipped, and total,
            // available and lowMemory come from the new MemoryInfo's initial values.
            val activityMemInfo = ActivityManager.MemoryInfo()
            (AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.getMemoryInfo(activityMemInfo)
            memStats.apply {
                total = activityMemInfo.totalMem / 1048576L
                available = activityMemInfo.availMem / 1048576L
                lowMemory = activityMemInfo.lowMemory
            }
        } catch (e: Exception) {
            Logger.error(
                "APM-PerfStats",
                "failed to refresh memory statistics: ${e.stackTraceToString()}"
            )
        }

        val finishTime = System.currentTimeMillis()
        Logger.info("APM-PerfStats", "#sample $tag# cost ${finishTime - startTime} ms")

        Logger.info("APM-PerfStats", memStats.describe())
    }

    /**
     * Passes the whole file to doWith as one string. A missing or unreadable file leaves procStats
     * unchanged.
     */
    fun readProcStat(doWith: (String) -> Unit) {
        val pid = this.pid
        val file = File("/proc/$pid/" + "stat").takeIf { it.exists() && it.canRead() }
        if (file != null) {
            val statData = file.readText()
            doWith(statData)
        }
    }

    /**
     * Passes each line of the file to doWith in order. A missing or unreadable file is skipped.
     */
    fun readSchedLines(doWith: (String) -> Unit) {
        val pid = this.pid
        val file = File("/proc/$pid/" + "sched").takeIf { it.exists() && it.canRead() }
        if (file != null) {
            file.readLines().forEach(doWith)
        }
    }

    /**
     * For a line starting with key, passes on the trimmed text after the first colon, so
     * "nr_voluntary_switches : 42" yields "42". A line with no colon passes on the whole line, and
     * its parse then throws.
     */
    fun parseKeyValue(statData: String, key: String, doWith: (String) -> Unit) {
        statData.takeIf { it.startsWith(key) }?.let { line ->
            val colon = line.indexOf(':')
            line.substring(colon + 1).trim()
        }?.let(doWith)
    }
}
