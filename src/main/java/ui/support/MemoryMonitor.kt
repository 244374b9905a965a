package ui.support

/**
 * Reports how much heap the process may still allocate, for sizing bitmap decodes.
 */
object MemoryMonitor {
    /** Bytes left before the heap reaches its limit: the unallocated part plus the free part. */
    @JvmStatic
    fun getAvailableMemory(): Long {
        val runtime = Runtime.getRuntime()
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory())
    }
}
