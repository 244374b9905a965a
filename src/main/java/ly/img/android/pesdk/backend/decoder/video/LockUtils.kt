/*
 * Offers one inlined helper that releases a ReentrantLock.
 */
package ly.img.android.pesdk.backend.decoder.video

import java.util.concurrent.locks.ReentrantLock

@Suppress("NOTHING_TO_INLINE")
internal inline fun unlock(lock: ReentrantLock) = lock.unlock()
