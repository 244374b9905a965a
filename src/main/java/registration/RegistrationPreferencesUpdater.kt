/*
 * Migrates two string entries from a SharedPreferences view into a RouteSettings proto, keeping
 * all its other fields unchanged.
 */
package registration

import androidx.datastore.migrations.SharedPreferencesView
import app.listing3.RouteSettings

class RegistrationPreferencesUpdater : suspend (SharedPreferencesView, RouteSettings) -> RouteSettings {
    override suspend fun invoke(preferences: SharedPreferencesView, settingsProto: RouteSettings): RouteSettings =
        settingsProto.toBuilder().apply {
            val entries = preferences.getAll()
            // A key that is missing or holds a non-string value is stored as an empty string.
            setIdentifier((entries["registration_route"] as? String) ?: "")
            setRetainUri((entries["registration_retain_uri"] as? String) ?: "")
        }.build()
}
