/*
 * Wraps advertising-ID registration in a Result, so any failure becomes Result.failure, while
 * cancellation is rethrown and still reaches the coroutine.
 */
package app.service

import app.network.ApiService
import java.util.concurrent.CancellationException

internal class SuspendingServiceCaller(private val service: ApiService) {
    suspend fun callService(param: String?): Result<Unit> =
        try {
            service.registerAdvertisingId(param)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
