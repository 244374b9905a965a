package datastore.corruption

import androidx.datastore.core.CorruptionException
import storage.DataCorruptionHandler
import java.io.IOException

/**
 * Replacement data comes from produceNewData, which receives the corruption exception that
 * triggered it.
 */
class FunctionCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) :
    DataCorruptionHandler<T> {
    @Throws(IOException::class)
    override fun handleCorruption(exception: CorruptionException): T = produceNewData(exception)
}
