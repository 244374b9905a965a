/*
 * Posts an item's attributes to get sell warnings and maps the response into a Warnings holder.
 * fetchWarnings wraps the call in a Result and rethrows cancellation. Conversion is left to
 * mapWarnings, which can be called without an instance.
 */
package app.garravio

import app.itemdetail.Warnings
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.WarningsResponse

class WarningsFetcher(private val service: ApiService) {
    suspend fun fetchWarnings(
        itemId: Int,
        categoryId: Int,
        itemColorId: String?,
        status: String?,
        added: Int,
        brandId: Int,
        sizeId: Int,
    ): Result<Warnings?> =
        runCatching {
            // Null colour and status ids are sent as empty strings, so the call never receives
            // null for them.
            val response = service.postSellWarning(itemId, categoryId, itemColorId.orEmpty(), status.orEmpty(), added, brandId, sizeId)
            mapWarnings(response)
        }.onFailure { throwable ->
            // Cancellation must reach the caller instead of being wrapped in the result.
            if (throwable is CancellationException) {
                throw throwable
            }
        }

    companion object {
        /**
         * A null list yields null, while an empty list yields a Warnings with no entries. Each
         * entry keeps its title, text and url in the original order.
         */
        fun mapWarnings(response: WarningsResponse): Warnings? =
            response.warnings?.let { warningList ->
                Warnings(
                    warnings =
                        warningList.mapTo(ArrayList()) { warning ->
                            Warnings.Warning(
                                title = warning.title,
                                text = warning.text,
                                url = warning.url,
                            )
                        },
                )
            }
    }
}
