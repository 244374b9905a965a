package registration

import B2.e_2
import app.listing3.Settings
import app.listing3.copy

class InstallationIdUpdater(
    private val preferences: e_2,
    private val settings: Settings
) {
    /**
     * Returns a modified copy and leaves the passed settings unchanged.
     */
    fun update(): Settings = settings.copy {
        val map = preferences.b()
        // A missing or wrongly typed value falls back to an empty id and to not registered.
        installationId = map["installation_id"] as? String ?: ""
        installationIdRegistered = map["installation_id_registered"] as? Boolean ?: false
    }
}
