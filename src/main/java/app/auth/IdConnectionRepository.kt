package app.auth

import app.account.ConnectionRepository
import app.network.ApiService
import ch.r0_2
import java.util.concurrent.CancellationException

class IdConnectionRepository(
    private val frilService: ApiService
) : ConnectionRepository {

    private val connected = r0_2.a(false)

    override suspend fun checkConnected(): Result<Boolean> {
        // Once true, the connected state is cached and the API is not called again.
        if (connected.value) return Result.success(true)

        return runCatching {
            frilService.getIdConnectionStatus()
        }.map { it.isConnected }
            .also { connected.value = it.getOrNull() ?: return@also }
            // キャンセルは呼び出し元に伝播させる
            .onFailure { if (it is CancellationException) throw it }
    }

    override suspend fun linkToken(token: String): Result<Unit> {
        return runCatching {
            frilService.registerIdToken(token)
        }.onSuccess { connected.value = true }
            // キャンセルは呼び出し元に伝播させる
            .onFailure { if (it is CancellationException) throw it }
    }
}
