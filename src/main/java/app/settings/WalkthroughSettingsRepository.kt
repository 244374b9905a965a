package app.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/** The photo walkthrough's saved state, and whether the app may read the user's photos. */
class WalkthroughSettingsRepository @Inject constructor(
    private val context: Context,
    val dataStore: DataStore<WalkthroughSettings>,
) {

    /** True once the walkthrough has asked for photo access. */
    suspend fun isFirstRequested(): Boolean = dataStore.data.first().firstRequested

    /** Full or partial (selected photos) access counts as granted. */
    fun hasPhotoAccess(): Boolean =
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
