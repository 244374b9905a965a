/*
 * Searches catalogs through the API and maps the response into CatalogItem values wrapped in a
 * Result. Any failure other than cancellation is logged and still returned as a failed Result.
 */
package catalog

import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.CatalogsSearchesResponse
import logging.Logger
import java.util.concurrent.CancellationException

class CatalogSearchRepository(
  private val frilService: ApiService,
) {
  companion object {
    /**
     * A missing items list gives an empty result, and a missing catalogCode becomes an empty
     * string.
     */
    private fun CatalogsSearchesResponse.toSearchItems(): List<CatalogItem> = items?.map {
      CatalogItem(
        catalogCode = it.catalogCode ?: "",
        title = it.title,
        imageUrl = it.imageUrl,
        secondary = it.secondary,
        productNo = it.productNo,
      )
    } ?: emptyList()
  }

  suspend fun searchCatalogs(query: String, filter: String): Result<List<CatalogItem>> =
    runCatching {
      frilService.searchCatalogs(query, filter).toSearchItems()
    }.onFailure { throwable ->
      (throwable as? CancellationException)?.let {
        return@onFailure
      }
      Logger.logError(throwable)
    }
}
