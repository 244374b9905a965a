package popups

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the campaign popup store, which keeps the last seen popup id.
 */
class PopupHistoryFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("campaign_popup_preferences.pb")
}
