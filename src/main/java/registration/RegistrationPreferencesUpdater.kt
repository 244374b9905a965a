package registration

import preferences.Preferences
import app.listing3.RouteSettings

/**
 * Copies the two registration values from the preferences map into the proto, used as a migration
 * step.
 */
class RegistrationPreferencesUpdater : suspend (Preferences, RouteSettings) -> RouteSettings {
    override suspend fun invoke(settings: Preferences, settingsProto: RouteSettings): RouteSettings =
        settingsProto.toBuilder().apply {
            val entries = settings.asMap()
            val reservedKeys = RegistrationPreferenceKeys.reservedKeys
            // A missing key or a value that is not a String is written as an empty string, never
            // null.
            setRegistrationRoute((entries["registration_route"] as? String) ?: "")
            setRetainUri((entries["registration_retain_uri"] as? String) ?: "")
        }.build()
}
