package installation

import androidx.datastore.core.DataStore
import app.env.ServerEnvRepository
import app.listing3.InstallationState
import app.webview.factory.ServiceFactory
import user.UserRegistry

/**
 * The app installation's id, kept in the installation settings store.
 */
class InstallationIdRepository(
    private val dataStore: DataStore<InstallationState>,
    private val serviceFactory: ServiceFactory,
    private val userRegistry: UserRegistry,
    private val serverEnvRepository: ServerEnvRepository,
)
