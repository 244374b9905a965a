/*
 * Holds one process-wide lock and one insertion-ordered map for shared use.
 */
package app.cache

import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

internal object SharedCache {
    @JvmField
    val lock: ReentrantLock = ReentrantLock()

    @JvmField
    val cache = LinkedHashMap<Any, Any?>()
}
