package debugdata

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the debug preferences store (local server settings).
 */
class DebugPreferencesFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("debug_preferences.pb")
}
