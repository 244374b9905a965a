package app.device

import app.datastore.DataStoreHandle
import app.listing3.LocalServerConfig
import app.listing3.LocalServerDsl
import app.logging.Logger
import kotlinx.coroutines.flow.first
import java.io.IOException

class PreferencesRepository(
    private val dataStore: DataStoreHandle<LocalServerConfig>
) {
    suspend fun readFlag(): Boolean {
        return dataStore.data.first().enabled
    }

    suspend fun updateFlag(store: DataStoreHandle<LocalServerConfig>, block: SetEnabledBlock) {
        try {
            // The block edits a builder of the current config; the built result replaces the
            // stored value.
            store.updateData { localServerConfig ->
                val builderF = localServerConfig.toBuilder()
                block.invoke(LocalServerDsl(builderF))
                builderF.build()
            }
        } catch (e: IOException) {
            // Write failures are only logged, so the flag keeps its previous value and callers get
            // no error.
            Logger.logMessage("Failed to update root device preferences. " + e)
        }
    }
}
