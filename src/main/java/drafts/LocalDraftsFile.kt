package drafts

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the store of the drafts kept on the device.
 */
class LocalDraftsFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("local_drafts.pb")
}
