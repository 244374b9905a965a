/*
 * Looks up model-number suggestions that complete the typed query.
 */
package catalog

interface CatalogCompleteRepository {
  suspend fun fetchCompletes(query: String): List<CatalogCompleteItem>
}
