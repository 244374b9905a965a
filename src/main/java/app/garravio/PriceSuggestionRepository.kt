/*
 * Fetches a price suggestion from the API and wraps the outcome in a Result.
 */
package app.garravio

import app.itemdetail.PriceSuggestion
import app.listing4.ItemStatus
import app.network.ApiService
import java.util.concurrent.CancellationException

class PriceSuggestionRepository(private val service: ApiService) {
    suspend fun fetchPriceSuggestion(
        imageUrl: String,
        int: Int,
        subCategoryId: Int,
        itemStatus: ItemStatus?
    ): Result<PriceSuggestion> {
        return try {
            val response = when {
                // Without an image URL, a nonzero int and a status, the service is skipped and
                // EMPTY is returned as success.
                imageUrl.isNotEmpty() && int != 0 && itemStatus != null -> {
                    // A subCategoryId of 0 is sent as null.
                    val categoryId = subCategoryId.takeIf { it != 0 }
                    val newValue = itemStatus.getId()
                    service.getPriceSuggestion(
                        imageUrl,
                        categoryId,
                        int,
                        newValue
                    ).priceSuggestion.let { PriceSuggestion(it.price) }
                }

                else -> PriceSuggestion.EMPTY
            }
            kotlin.Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }
    }
}
