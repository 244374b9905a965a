package installationdata

import androidx.datastore.core.DataStore
import app.listing3.InstallationState
import app.listing3.copy
import app.network.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import logging.Logger
import registration.InstallationIdRepository

/**
 * This installation's registration with the server: the id comes from the installation id
 * repository, and the installation settings store records once the server has it.
 */
class InstallationIdRepositoryImpl(
    private val installationIdRepository: InstallationIdRepository,
    private val installationSettingsStore: DataStore<InstallationState>,
    private val frilService: ApiService,
) {
    /** Whether this installation is registered with the server already. */
    suspend fun isFlagSet(): Boolean = installationSettingsStore.data.first().installationIdRegistered

    /**
     * Registers this installation with the server of the current environment, then marks it
     * registered; a failure is logged and the next call tries again.
     */
    suspend fun updateServerEnv() {
        runCatching {
            frilService.registerDevice(installationIdRepository.getOrCreateInstallationId(), "android")
            installationSettingsStore.updateData { it.copy { installationIdRegistered = true } }
        }.onFailure {
            if (it is CancellationException) throw it
            Logger.logError(it)
        }
    }
}
