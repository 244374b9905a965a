package unread

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the store of the newest notification ids seen.
 */
class UnreadCountFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("unread_count.pb")
}
