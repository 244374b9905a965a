package drafts

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file of the local drafts data store, resolved only when the store first opens it. */
class LocalDraftsFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("local_drafts.pb")
}
