package browse

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the browsing history store.
 */
class BrowsingHistoryFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("browsing_history.pb")
}
