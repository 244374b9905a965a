package drafts

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the store of the draft kept for a guest.
 */
class GuestDraftFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("guest_draft.pb")
}
