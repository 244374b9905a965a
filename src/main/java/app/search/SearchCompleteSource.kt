/*
 * Fetches completions for a query as a suspend call that returns a Result.
 */
package app.search

internal interface SearchCompleteSource {
    suspend fun fetchSearchCompletes(query: String): Result<SearchCompletes>
}
