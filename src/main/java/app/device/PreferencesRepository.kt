/*
 * Reads and sets the isAgreeWarning flag of a LocalServerConfig held in DataStore. An update
 * copies the stored config into a builder, lets the block edit it, and stores the rebuilt message.
 */
package app.device

import androidx.datastore.core.DataStore
import app.listing3.LocalServerConfig
import app.listing3.LocalServerDsl
import logging.Logger
import kotlinx.coroutines.flow.first
import java.io.IOException

class PreferencesRepository(
    val dataStore: DataStore<LocalServerConfig>
) {
    suspend fun readFlag(): Boolean {
        return dataStore.data.first().isAgreeWarning
    }

    suspend fun updateFlag(store: DataStore<LocalServerConfig>, block: SetEnabledBlock) {
        try {
            store.updateData { localServerConfig ->
                val builderF = localServerConfig.toBuilder()
                block.invoke(LocalServerDsl(builderF))
                builderF.build()
            }
        } catch (e: IOException) {
            Logger.logMessage("Failed to update root device preferences. " + e)
        }
    }
}
