package settings

import androidx.datastore.core.DataStore
import preferences.AppSettings

/**
 * The app settings store.
 */
class AppSettingsRepository(private val dataStore: DataStore<AppSettings>)
