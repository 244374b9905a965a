/*
 * Loads one page of point history through toPointHistory and returns any failure inside a Result.
 */
package mylist.repository

import logging.Logger
import app.network.ApiService
import expiry.Histories
import java.util.concurrent.CancellationException

class PointHistoryRepository(
    private val frilService: ApiService
) {
    suspend fun fetchPointHistory(page: Int, count: Int): Result<Histories> {
        return try {
            val res = frilService.getPointHistory(page, count)
            Result.success(res.toPointHistory())
        } catch (e: Throwable) {
            // Every throwable is logged, cancellation included, and then cancellation is rethrown
            // so the calling coroutine still stops.
            Logger.logError(e)
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
