package userdata

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the user preferences store (the guest user id).
 */
class UserPreferencesFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("user_preferences.pb")
}
