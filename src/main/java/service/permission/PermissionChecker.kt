/*
 * Fetches function permissions from the API and publishes them through a writable value source,
 * which also backs this class's own value and flow.
 */
package service.permission

import app.network.ApiService
import app.paging.MutableValueSource
import app.paging.ValueSource
import app.permission.Permissions
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import logging.Logger

class PermissionChecker(
    private val frilService: ApiService,
    private val writableFlowRepository: MutableValueSource<Permissions>,
) : ValueSource<Permissions> {

    /**
     * On success, stores the result so that value and flow observers see it. Cancellation is
     * rethrown before the logging step, so it propagates unlogged. Other failures are logged and
     * returned, and the stored value stays unchanged.
     */
    suspend fun checkFunctionPermission(): Result<Permissions> {
        return kotlin.runCatching {
            val response = frilService.getPermissions()
            Permissions(response.functionIds.contains(151))
        }.onSuccess {
            writableFlowRepository.value = it
        }.onFailure { exception ->
            exception.takeIf { it is CancellationException }?.let { throw it }
        }.onFailure {
            Logger.logError(it)
        }
    }

    override val value: Permissions
        get() = writableFlowRepository.value

    override val flow: Flow<Permissions>
        get() = writableFlowRepository.flow
}
