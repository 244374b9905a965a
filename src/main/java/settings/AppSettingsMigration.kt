package settings

import androidx.datastore.migrations.SharedPreferencesView
import preferences.AppSettings

/**
 * Copies the settings of AppSettingsKeys.KEYS out of the default shared preferences into the app
 * settings store, as strings; a key already in the store keeps its stored value.
 */
class AppSettingsMigration : suspend (SharedPreferencesView, AppSettings) -> AppSettings {
    override suspend fun invoke(view: SharedPreferencesView, settings: AppSettings): AppSettings {
        val copied = view.getAll().mapValues { it.value.toString() }
        return settings.copy(values = copied + settings.values)
    }
}
