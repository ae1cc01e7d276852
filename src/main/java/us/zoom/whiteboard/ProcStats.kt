/*
 * Holds one snapshot of process statistics as mutable fields. toString and hashCode are overridden
 * to cover the constructor properties plus two fixed zero entries named freqLoad and appFreqLoad.
 * Equality comes from the data class, so it covers only the constructor properties.
 */
package us.zoom.whiteboard

/**
 * 进程统计信息
 */
data class ProcStats(
    // 进程状态
    var status: String = "",
    var priority: Int = 0,
    // 线程数
    var threads: Int = 0,
    var fd: Int = 0, // fd个数
    var majorFaults: Long = 0L,
    var minorFaults: Long = 0L,
    var ioWait: Int = 0,
    var ioWaitTime : Float = 0F,
    var voluntarySwitches: Int = 0,
    var involuntarySwitches: Int = 0,
) {
    /**
     * These body properties sit outside the primary constructor. The data-class equals and copy
     * ignore them, and so do the overridden toString and hashCode.
     */
    var userTime: Long = 0L
    var systemTime: Long = 0L
    var niceness: Int = 0
    var cpuPercent: Float = 0.0F
    var startTime: Int = 0
    var virtualSize: Int = 0

    // freqLoad and appFreqLoad are always reported as 0
    override fun toString(): String {
        return "ProcStats(status=" + status + ", freqLoad=" + 0 + ", appFreqLoad=" + 0 + ", priority=" + priority +
                ", threads=" + threads + ", fd=" + fd + ", __majFlt=" + majorFaults + ", __minFlt=" + minorFaults +
                ", __ioWait=" + ioWait + ", __ioWaitTime=" + ioWaitTime + ", __volSwitches=" + voluntarySwitches +
                ", __involSwitches=" + involuntarySwitches + ")"
    }

    /**
     * Each field's hash is added and the running total multiplied by 31. The last field is added
     * without a final multiply. Equal objects always hash alike, since the constants are the same
     * for every instance.
     */
    override fun hashCode(): Int {
        var result = status.hashCode() * 31
        // freqLoad and appFreqLoad, always 0
        result = (0.hashCode() + result) * 31
        result = (0.hashCode() + result) * 31
        result = (priority.hashCode() + result) * 31
        result = (threads.hashCode() + result) * 31
        result = (fd.hashCode() + result) * 31
        result = (majorFaults.hashCode() + result) * 31
        result = (minorFaults.hashCode() + result) * 31
        result = (ioWait.hashCode() + result) * 31
        result = (ioWaitTime.hashCode() + result) * 31
        result = (voluntarySwitches.hashCode() + result) * 31
        return involuntarySwitches.hashCode() + result
    }
}
