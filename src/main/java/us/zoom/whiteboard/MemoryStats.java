/*
 * Mutable snapshot of device and process memory figures plus garbage-collection counters, with two
 * text forms and value equality. describe prints a multi-line report labelled in MB, and toString
 * prints one line holding every compared field. equals and hashCode cover the same 29 fields. The
 * four baseline GC fields take part in none of these, so instances that differ only there compare
 * equal and hash alike.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class MemoryStats {
    /**
     * describe prints total and available with an MB suffix, so values stored here are read as
     * megabytes.
     */
    public long total;
    public long available;
    /**
     * Printed as "inLowMem" by toString.
     */
    public boolean lowMemory;
    /**
     * pss appears twice in describe: once in the summary line and again as the Total row of the
     * PSS details.
     */
    public long pss;
    /**
     * toString prints this as "native"; the "nativePss" label there belongs to nativePssOther.
     */
    public long nativePss;
    public long javaPss;
    public long graphic;
    public long heapFree;
    public long heapAllocated;
    public long heapTotal;
    public long heapMax;
    public long pssSharedDirty;
    public long pssPrivateDirty;
    public long dalvikPss;
    public long dalvikSharedDirty;
    public long dalvikPrivateDirty;
    /**
     * Fills the Native row of describe's PSS table and is labelled "nativePss" in toString.
     */
    public long nativePssOther;
    public long nativeSharedDirty;
    public long nativePrivateDirty;
    public long otherPss;
    public long otherSharedDirty;
    public long otherPrivateDirty;
    /**
     * These three native heap fields appear in toString, equals and hashCode but not in describe.
     */
    public long nativeFree;
    public long nativeHeap;
    public long nativeAlloc;
    public int gcCount;
    public int blockGcCount;
    /**
     * describe prints gcTime and blockGcTime without a unit, unlike the memory fields.
     */
    public long gcTime;
    public long blockGcTime;
    /**
     * The constructors never assign the baseline counters, and equals, hashCode, toString and
     * describe all leave them out.
     */
    public int baselineGcCount;
    public int baselineBlockGcCount;
    public long baselineGcTime;
    public long baselineBlockGcTime;

    @NotNull
    public final String describe() {
        // The output starts with a newline. For example, total 8, available 3 and lowMemory false
        // give the first line "Total: 8MB, Available: 3MB, LowMemory: false".
        return "\nTotal: " + this.total + "MB, Available: " + this.available + "MB, LowMemory: " + this.lowMemory + '\n' + "PSS: " + this.pss + "MB, Native: " + this.nativePss + "MB, Java: " + this.javaPss + "MB, Graphic: " + this.graphic + "MB\n" + " PSS Details: (Total, SharedDirty, PrivateDirty)\n     Total: " + this.pss + "MB, " + this.pssSharedDirty + "MB, " + this.pssPrivateDirty + "MB\n" + "     Dalvik: " + this.dalvikPss + "MB, " + this.dalvikSharedDirty + "MB, " + this.dalvikPrivateDirty + "MB\n" + "     Native: " + this.nativePssOther + "MB, " + this.nativeSharedDirty + "MB, " + this.nativePrivateDirty + "MB\n" + "     Other: " + this.otherPss + "MB, " + this.otherSharedDirty + "MB, " + this.otherPrivateDirty + "MB\n" + " Heap Details: (Max Size " + this.heapMax + "MB)\n     Total: " + this.heapTotal + "MB, Allocated: " + this.heapAllocated + "MB, Free: " + this.heapFree + "MB\n" + " GC Details: \n     GC Count: " + this.gcCount + ", GC Time: " + this.gcTime + "\n     Blocking GC Count: " + this.blockGcCount + ", GC Time: " + this.blockGcTime;
    }

    @Override
    @NotNull
    public final String toString() {
        // Some labels differ from the field names, such as avail, inLowMem, dalvikSharedDirt and
        // the __ prefix on the GC fields, so anything that parses these logs must match these
        // strings.
        return "MemStats(total=" + this.total + ", avail=" + this.available + ", inLowMem=" + this.lowMemory + ", pss=" + this.pss + ", native=" + this.nativePss + ", java=" + this.javaPss + ", graphic=" + this.graphic + ", heapFree=" + this.heapFree + ", heapAllocated=" + this.heapAllocated + ", heapTotal=" + this.heapTotal + ", heapMax=" + this.heapMax + ", pssSharedDirty=" + this.pssSharedDirty + ", pssPrivateDirty=" + this.pssPrivateDirty + ", dalvikPss=" + this.dalvikPss + ", dalvikSharedDirt=" + this.dalvikSharedDirty + ", dalvikPrivateDirty=" + this.dalvikPrivateDirty + ", nativePss=" + this.nativePssOther + ", nativeSharedDirty=" + this.nativeSharedDirty + ", nativePrivateDirty=" + this.nativePrivateDirty + ", otherPss=" + this.otherPss + ", otherSharedDirty=" + this.otherSharedDirty + ", otherPrivateDirty=" + this.otherPrivateDirty + ", nativeFree=" + this.nativeFree + ", nativeHeap=" + this.nativeHeap + ", nativeAlloc=" + this.nativeAlloc + ", __gcCount=" + this.gcCount + ", __blockGcCount=" + this.blockGcCount + ", __gcTime=" + this.gcTime + ", __blockGcTime=" + this.blockGcTime + ')';
    }

    /**
     * Every field is public and mutable, so changing one after the object is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. HashHelper.combine is used
        // for the long fields, while the boolean and int fields are added to the running hash and
        // multiplied inline.
        int hash = Long.hashCode(this.total) * 31;
        hash = HashHelper.combine(this.available, hash, 31);
        hash = (Boolean.hashCode(this.lowMemory) + hash) * 31;
        hash = HashHelper.combine(this.pss, hash, 31);
        hash = HashHelper.combine(this.nativePss, hash, 31);
        hash = HashHelper.combine(this.javaPss, hash, 31);
        hash = HashHelper.combine(this.graphic, hash, 31);
        hash = HashHelper.combine(this.heapFree, hash, 31);
        hash = HashHelper.combine(this.heapAllocated, hash, 31);
        hash = HashHelper.combine(this.heapTotal, hash, 31);
        hash = HashHelper.combine(this.heapMax, hash, 31);
        hash = HashHelper.combine(this.pssSharedDirty, hash, 31);
        hash = HashHelper.combine(this.pssPrivateDirty, hash, 31);
        hash = HashHelper.combine(this.dalvikPss, hash, 31);
        hash = HashHelper.combine(this.dalvikSharedDirty, hash, 31);
        hash = HashHelper.combine(this.dalvikPrivateDirty, hash, 31);
        hash = HashHelper.combine(this.nativePssOther, hash, 31);
        hash = HashHelper.combine(this.nativeSharedDirty, hash, 31);
        hash = HashHelper.combine(this.nativePrivateDirty, hash, 31);
        hash = HashHelper.combine(this.otherPss, hash, 31);
        hash = HashHelper.combine(this.otherSharedDirty, hash, 31);
        hash = HashHelper.combine(this.otherPrivateDirty, hash, 31);
        hash = HashHelper.combine(this.nativeFree, hash, 31);
        hash = HashHelper.combine(this.nativeHeap, hash, 31);
        hash = HashHelper.combine(this.nativeAlloc, hash, 31);
        hash = (Integer.hashCode(this.gcCount) + hash) * 31;
        hash = (Integer.hashCode(this.blockGcCount) + hash) * 31;
        hash = HashHelper.combine(this.gcTime, hash, 31);
        // The last field is added without a final multiply, which ends the chain.
        return Long.hashCode(this.blockGcTime) + hash;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can match.
        if (!(other instanceof MemoryStats)) {
            return false;
        }
        MemoryStats memoryStats = (MemoryStats) other;
        // Comparison follows declaration order and stops at the first differing field.
        return this.total == memoryStats.total && this.available == memoryStats.available && this.lowMemory == memoryStats.lowMemory && this.pss == memoryStats.pss && this.nativePss == memoryStats.nativePss && this.javaPss == memoryStats.javaPss && this.graphic == memoryStats.graphic && this.heapFree == memoryStats.heapFree && this.heapAllocated == memoryStats.heapAllocated && this.heapTotal == memoryStats.heapTotal && this.heapMax == memoryStats.heapMax && this.pssSharedDirty == memoryStats.pssSharedDirty && this.pssPrivateDirty == memoryStats.pssPrivateDirty && this.dalvikPss == memoryStats.dalvikPss && this.dalvikSharedDirty == memoryStats.dalvikSharedDirty && this.dalvikPrivateDirty == memoryStats.dalvikPrivateDirty && this.nativePssOther == memoryStats.nativePssOther && this.nativeSharedDirty == memoryStats.nativeSharedDirty && this.nativePrivateDirty == memoryStats.nativePrivateDirty && this.otherPss == memoryStats.otherPss && this.otherSharedDirty == memoryStats.otherSharedDirty && this.otherPrivateDirty == memoryStats.otherPrivateDirty && this.nativeFree == memoryStats.nativeFree && this.nativeHeap == memoryStats.nativeHeap && this.nativeAlloc == memoryStats.nativeAlloc && this.gcCount == memoryStats.gcCount && this.blockGcCount == memoryStats.blockGcCount && this.gcTime == memoryStats.gcTime && this.blockGcTime == memoryStats.blockGcTime;
    }

    /**
     * Delegates with mask 0, which gives an instance whose fields are all zero or false.
     */
    public MemoryStats() {
        this(0);
    }

    public MemoryStats(int mask) {
        // Resets the 29 reported fields to zero or false, the same defaults Java would assign
        // anyway.
        this.total = 0L;
        this.available = 0L;
        this.lowMemory = false;
        this.pss = 0L;
        this.nativePss = 0L;
        this.javaPss = 0L;
        this.graphic = 0L;
        this.heapFree = 0L;
        this.heapAllocated = 0L;
        this.heapTotal = 0L;
        this.heapMax = 0L;
        this.pssSharedDirty = 0L;
        this.pssPrivateDirty = 0L;
        this.dalvikPss = 0L;
        this.dalvikSharedDirty = 0L;
        this.dalvikPrivateDirty = 0L;
        this.nativePssOther = 0L;
        this.nativeSharedDirty = 0L;
        this.nativePrivateDirty = 0L;
        this.otherPss = 0L;
        this.otherSharedDirty = 0L;
        this.otherPrivateDirty = 0L;
        this.nativeFree = 0L;
        this.nativeHeap = 0L;
        this.nativeAlloc = 0L;
        this.gcCount = 0;
        this.blockGcCount = 0;
        this.gcTime = 0L;
        this.blockGcTime = 0L;
    }
}
