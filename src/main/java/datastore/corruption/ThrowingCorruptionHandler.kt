/*
 * A corruption handler that never recovers: it rethrows the given exception unchanged, so the read
 * fails instead of replacing data.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(exception: CorruptionException): T {
        throw exception
    }
}
