/*
 * Exposes the application's default SharedPreferences, fetched once when the holder is
 * constructed.
 */
package app.garravio

import android.content.SharedPreferences
import app.component.BaseApplication
import android.preference.PreferenceManager

class PreferencesHolder(context: BaseApplication) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
