/*
 * Adapts a mutable ServerEnv source into a header provider. The value, the flow and both header
 * maps are read from writableFlowRepository on every call, so the headers always reflect the
 * latest ServerEnv.
 */
package app.env

import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import app.hostenv.HostEnvStore
import app.paging.MutableValueSource
import kotlinx.coroutines.flow.Flow

// serverEnvStore and hostEnvRepository are accepted but not used by this class.
class ServerEnvRepository(
    val writableFlowRepository: MutableValueSource<ServerEnv>,
    serverEnvStore: HostEnvStore,
    hostEnvRepository: BuildConfigReader,
) : ServerEnvHeaderProvider {
    /**
     * Each call builds a new single-entry map from the current value.
     */
    override fun provideEnvHeaders() = hashMapOf("Rkm-Env" to writableFlowRepository.value.devServerEnv)
    override fun provideCanaryHeader() = hashMapOf("x-rkm-forward-to-canary" to writableFlowRepository.value.canaryServerEnv)

    override val value: ServerEnv
        get() = writableFlowRepository.value

    override val flow: Flow<ServerEnv>
        get() = writableFlowRepository.flow
}
