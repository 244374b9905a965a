/*
 * Fetches one purchase warning by id and maps it to a Warnings.Warning. It gives success(null)
 * when the response carries none.
 */
package app.garravio

import app.itemdetail.Warnings
import app.network.ApiService
import java.util.concurrent.CancellationException

class WarningFetcher(private val service: ApiService) {
    suspend fun fetchWarning(purchaseWarningId: Int): Result<Warnings.Warning?> =
        runCatching {
            val response = service.getPurchaseWarning(purchaseWarningId)
            response.warning?.let {
                Warnings.Warning(
                    title = it.title,
                    text = it.text,
                    url = it.url,
                )
            }
        }.onFailure { throwable ->
            // Cancellation must reach the caller instead of being wrapped in the result.
            if (throwable is CancellationException) {
                // Any other throwable stays wrapped as a Result.failure for the caller.
                throw throwable
            }
        }
}
