/*
 * Reads and edits the stored route settings through DataStore: the saved screen type, the retain
 * URI, and changes made through a configuration builder.
 */
package registration

import androidx.datastore.core.DataStore
import app.auth2.ScreenType
import app.listing3.RouteSettings
import app.listing3.ServerConfigDsl
import logging.Logger
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.first

class RoutePreferenceUpdater(private val dataStore: DataStore<RouteSettings>) {
    suspend fun readRoute(): ScreenType {
        val route = dataStore.data.first().identifier
            // The stored identifier must equal an enum name lowercased in the device locale; any
            // other value yields Default.
            return ScreenType.values().find { it.name.lowercase(Locale.getDefault()) == route } ?: ScreenType.Default
    }
     suspend fun fetchRetainUri(): String = dataStore.data.first().retainUri

    suspend fun updateRoutePreferences(updater: RegistrationSourceUpdater) {
        try {
            dataStore.updateData { prefs: RouteSettings ->
                val builder = prefs.toBuilder()
                // The updater edits a builder copy, and DataStore writes the built result in one
                // step.
                updater.invoke(ServerConfigDsl(builder))
                builder.build()
            }
        } catch (ioException: IOException) {
            // Write failures are only logged and the stored settings stay as they were; other
            // exceptions still propagate.
            Logger.error("Failed to update registration route preferences. $ioException")
        }
    }

}
