package registration

import androidx.datastore.core.DataStore
import app.env.ServerEnvRepository
import app.listing3.InstallationState
import app.listing3.copy
import app.webview.factory.ServiceFactory
import java.util.UUID
import kotlinx.coroutines.flow.first
import user.UserRegistry

/**
 * Keeps this installation's id in the installation settings store (installation_id.pb); the id is
 * made once, on the first request, and the same one is returned from then on.
 */
class InstallationIdRepository(
    private val installationSettingsStore: DataStore<InstallationState>,
    private val serviceFactory: ServiceFactory,
    private val userRegistry: UserRegistry,
    private val serverEnvRepository: ServerEnvRepository,
) {
    suspend fun getOrCreateInstallationId(): String {
        installationSettingsStore.data.first().installationId.takeIf { it.isNotEmpty() }?.let { return it }
        // Made inside the update, so two first requests at once still store and return one id.
        return installationSettingsStore.updateData { settings ->
            if (settings.installationId.isNotEmpty()) settings
            else settings.copy { installationId = UUID.randomUUID().toString() }
        }.installationId
    }
}
