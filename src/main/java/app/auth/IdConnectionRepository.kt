/*
 * Reports whether the account is linked by asking ApiService, and keeps the last successful answer
 * in memory.
 */
package app.auth

import app.network.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import user.ConnectionRepository

class IdConnectionRepository(
    private val frilService: ApiService
) : ConnectionRepository {

    private val connected = MutableStateFlow(false)

    override suspend fun checkConnected(): Result<Boolean> {
        // Only a cached true skips the request; a cached false still asks the server again.
        if (connected.value) return Result.success(true)

        return runCatching {
            frilService.getRakutenConnectionStatus()
        }.map { it.isConnected }
            .also { connected.value = it.getOrNull() ?: return@also }
            // キャンセルは呼び出し元に伝播させる
            .onFailure { if (it is CancellationException) throw it }
    }

    override suspend fun linkToken(token: String): Result<Unit> {
        return runCatching {
            frilService.registerRakutenUser(token)
        }.onSuccess { connected.value = true }
            // キャンセルは呼び出し元に伝播させる
            .onFailure { if (it is CancellationException) throw it }
    }
}
