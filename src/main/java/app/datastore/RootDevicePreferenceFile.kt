package app.datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the store that keeps whether the user agreed to the rooted-device warning.
 */
class RootDevicePreferenceFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("root_device_preferences.pb")
}
