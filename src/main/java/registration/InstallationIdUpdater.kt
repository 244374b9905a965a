/*
 * Builds a new installation state by copying the installation id and its registered flag out of a
 * shared-preferences view, leaving all other fields as they were.
 */
package registration

import androidx.datastore.migrations.SharedPreferencesView
import app.listing3.InstallationState
import app.listing3.copy

class InstallationIdUpdater(
    private val preferences: SharedPreferencesView,
    private val settings: InstallationState
) {
    fun update(): InstallationState = settings.copy {
        val map = preferences.getAll()
        // Missing or wrongly typed entries fall back to an empty id and false.
        installationId = map["installation_id"] as? String ?: ""
        installationIdRegistered = map["installation_id_registered"] as? Boolean ?: false
    }
}
