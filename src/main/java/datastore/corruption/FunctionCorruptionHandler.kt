/*
 * Wraps a lambda as a DataStore corruption handler, so the value it builds from the corruption
 * exception becomes the replacement data.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class FunctionCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) :
    CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(exception: CorruptionException): T = produceNewData(exception)
}
