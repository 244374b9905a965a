package drafts

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/** The file of the guest draft data store, resolved only when the store first opens it. */
class GuestDraftFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("guest_draft.pb")
}
