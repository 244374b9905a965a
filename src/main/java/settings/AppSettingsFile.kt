package settings

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the app settings store.
 */
class AppSettingsFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("app_settings.pb")
}
