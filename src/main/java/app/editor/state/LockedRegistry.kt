/*
 * Holds an insertion-ordered map next to a read-write lock; the class never takes the lock itself.
 */
package app.editor.state

import java.util.concurrent.locks.ReentrantReadWriteLock

internal class LockedRegistry<T, Y> {
    val LOCK: ReentrantReadWriteLock = ReentrantReadWriteLock()

    val entries: LinkedHashMap<T, Y> = LinkedHashMap()
}
