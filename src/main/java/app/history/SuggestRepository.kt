package app.history

import android.net.Uri
import android.util.LruCache
import app.network.ApiService
import app.search.SearchComplete
import app.search.SearchCompleteSource
import app.search.SearchCompletes
import app.search.SearchType

/**
 * Fetches search completes for a query and caches them per query.
 */
internal class SuggestRepository(private val frilService: ApiService) : SearchCompleteSource {
  /**
   * Keeps the results of up to 30 distinct queries; the least recently used entry is evicted
   * first.
   */
  private val cache = LruCache<String, SearchCompletes>(30)

  override suspend fun fetchSearchCompletes(query: String): Result<SearchCompletes> =
    runCatching { fetch(query) }

  private suspend fun fetch(query: String): SearchCompletes {
    // An empty query returns no completes without a network call or caching.
    if (query.isEmpty()) {
      return SearchCompletes(mutableListOf(), null)
    }

    // The entry may be evicted between the two reads, so the second read's !! can throw.
    return if (cache[query] != null) {
      cache[query]!!
    } else {
      // A network failure comes back as a failed Result and nothing is cached.
      val response = frilService.getSearchCompletes(query)
      // A null list from the server becomes an empty list and is still cached.
      val searchCompletes = response.searchCompletes?.map { searchComplete ->
        when (searchComplete.type) {
          SearchType.BRAND.type -> SearchComplete.SearchBrandComplete(
              uri = Uri.parse(searchComplete.url),
              query = searchComplete.query.orEmpty()
          )
          SearchType.QUERY.type -> SearchComplete.SearchQueryComplete(
              uri = Uri.parse(searchComplete.url),
              query = searchComplete.query.orEmpty()
          )
          SearchType.QUERY_BRAND.type -> SearchComplete.SearchQueryBrandComplete(
              uri = Uri.parse(searchComplete.url),
              query = searchComplete.query.orEmpty(),
              subQuery = searchComplete.subQuery.orEmpty()
          )
          SearchType.QUERY_CATEGORY.type -> SearchComplete.SearchQueryCategoryComplete(
              uri = Uri.parse(searchComplete.url),
              query = searchComplete.query.orEmpty(),
              subQuery = searchComplete.subQuery.orEmpty()
          )
          else -> error("Unknown search type")
        }
      }.orEmpty()

      // The abtest value is cached with the completes, so a cache hit returns the abtest from the
      // first fetch.
      cache.put(query, SearchCompletes(searchCompletes, response.abtest))
      SearchCompletes(searchCompletes, response.abtest)
    }
  }
}
