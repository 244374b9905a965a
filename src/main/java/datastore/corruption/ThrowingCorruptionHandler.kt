package datastore.corruption

import androidx.datastore.core.CorruptionException
import storage.DataCorruptionHandler

class ThrowingCorruptionHandler<T> : DataCorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override fun handleCorruption(exception: CorruptionException): T {
        // Rethrows the same exception, so this handler never replaces corrupt data.
        throw exception
    }
}
