package userdata

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * File of the store of the identity verification prompts still to show.
 */
class IdentificationAlertFile(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("identification_alert.pb")
}
