/*
 * Fetches expiring points from ApiService and turns the response into ExpirePoints, returning a
 * Result instead of throwing. Each response entry becomes one ExpirePoint holding its expiredAt
 * and num.
 */
package mylist.repository

import app.network.ApiService
import expiry.ExpirePoints
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v1.ExpirePointsResponse

class ExpirePointsRepository(
    private val service: ApiService
) {
    suspend fun fetchExpirePoints(): Result<ExpirePoints> {
        return try {
            val response = service.expirePoints()
            Result.success(response.toExpirePoints())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private fun ExpirePointsResponse.toExpirePoints(): ExpirePoints {
        val items = expirePoints.map { item ->
            ExpirePoints.ExpirePoint(
                expiredAt = item.expiredAt,
                num = item.num
            )
        }
        return ExpirePoints(items)
    }
}
