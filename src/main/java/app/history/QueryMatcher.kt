package app.history

/**
 * An object which can be matched against a search query.
 */
interface QueryMatcher {
  /**
   * Called once per crawled item for every search; the query is passed through unchanged.
   */
  fun matches(query: String): Boolean
}
