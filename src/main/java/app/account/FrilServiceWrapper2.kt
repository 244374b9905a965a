package app.account

import app.network.ApiService
import java.util.concurrent.CancellationException

class FrilServiceWrapper2(private val frilService: ApiService) {
    /**
     * Wraps the block call in a Result; any failure except cancellation comes back as a failure
     * value rather than being thrown.
     */
    suspend fun requestItem(userId: Int): Result<Unit> {
        return runCatching {
            frilService.blockUser(userId)
        }.onFailure { error ->
            // Cancellation must propagate instead of being wrapped in the result
            if (error is CancellationException) throw error
        }
    }

    /**
     * Same contract as requestItem, but issues the unblock call for the given user.
     */
    suspend fun requestStatus(userId: Int): Result<Unit> {
        return runCatching {
            frilService.unblockUser(userId)
        }.onFailure { error ->
            // Cancellation must propagate instead of being wrapped in the result
            if (error is CancellationException) throw error
        }
    }
}
