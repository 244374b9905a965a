/*
 * Turns a search query into autocomplete catalog items, calling the API once per query and
 * answering repeats from an in-memory cache.
 */
package catalog

import android.net.Uri
import android.util.LruCache
import app.network.ApiService

class CatalogCompletesRepository(private val frilService: ApiService) :
  CatalogCompleteRepository {

  /**
   * Keeps results for at most 30 queries and evicts the least recently used one beyond that.
   */
  private val cache = LruCache<String, List<CatalogCompleteItem>>(30)

  override suspend fun fetchCompletes(query: String): List<CatalogCompleteItem> {
    // An empty query returns at once, with no API call and no cache entry.
    if (query.isEmpty()) {
      return emptyList()
    }
    cache[query]?.let { cachedResult ->
      return cachedResult
    }
    // A null list from the API becomes an empty list, which is cached too, so later calls with
    // that query skip the network.
    return (frilService.getAutocompleteCatalogs(query).catalogsCompletes?.map {
      CatalogCompleteItem(Uri.parse(it.url), it.query)
    } ?: emptyList())
      .also { result ->
        cache.put(query, result)
      }
  }
}
