package migrations

import androidx.datastore.migrations.SharedPreferencesView

/**
 * The shared preferences as a DataStore migration sees them.
 */
typealias Preferences = SharedPreferencesView
