package app.garravio

import android.content.SharedPreferences
import app.component.BaseApplication
import b3.PreferencesProvider

class PreferencesHolder(context: BaseApplication) {
    /**
     * Read once when the holder is built, then reused through this property.
     */
    val preferences: SharedPreferences = PreferencesProvider.defaultPreferences(context)
}
