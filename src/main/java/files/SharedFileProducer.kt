package files

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * DataStore file producer shared by several stores; the selector picks the file (1: the favorite
 * cache).
 */
class SharedFileProducer(private val selector: Int, private val context: Context) : () -> File {
    override fun invoke(): File = when (selector) {
        1 -> context.dataStoreFile("favorite_cache.pb")
        else -> throw IllegalArgumentException("No DataStore file for selector $selector")
    }
}
