package app.history

import app.garravio.CategoryCache
import logging.Logger

/**
 * Keeps the crawled list of [T] as an in-memory cache for quicker access.
 *
 * @param T An object which can be matched against a search query.
 */
internal open class CrawlRepository<T : QueryMatcher>(private val crawler: CategoryCache.Crawler) {
  /**
   * Holds only a successful crawl; null means the next crawl call hits the crawler again.
   */
  private var cachedResult: Result<List<T>>? = null

  /**
   * Crawl the list of [T].
   *
   * @return A successful [Result] with the list of [T] or a failed one with the exception.
   */
  suspend fun crawl(): Result<List<T>> {
    // Check local cache
    cachedResult?.let {
      return it
    }

    // Reached only on a cache miss, so repeated calls after a success log and crawl nothing.
    Logger.debug("Start crawling.")
    return crawler.crawl()
        .onSuccess { Logger.debug("Finish crawling.") }
        .onFailure {
          Logger.error(it)
          // Do not cache failure
          cachedResult = null
        }
        .also { if (it.isSuccess) cachedResult = it }
  }

  /**
   * Filters the cached crawl, so a search after a success never triggers another crawl.
   */
  suspend fun search(query: String): Result<List<T>> {
    Logger.debug("Start searching with '%s'", query)
    return crawl().map { cands ->
      cands.filter { it.matches(query = query) }
    }.onSuccess { result ->
      Logger.debug("Finish searching with '%s'. Hit: %d", query, result.size)
    }
  }
}
