/*
 * Calls the follow and unfollow endpoints for a user id, turning any failure into a failed Result
 * except cancellation, which is rethrown so the calling coroutine still stops.
 */
package app.account

import app.network.ApiService
import java.util.concurrent.CancellationException

class CancellableRequester(private val frilService: ApiService) {
    suspend fun requestWithCancellation(id: Int): Result<Unit> {
        return runCatching { frilService.followUser(id, 1) }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }
    }

    suspend fun  requestWithCancellationAlt(id: Int): Result<Unit> {
        return runCatching { frilService.unfollowUser(id, 1) }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }
    }
}
