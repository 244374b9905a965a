package app.search.ui

/**
 * Fetches the brands for [ids] from the master data repository and joins their names with
 * [separator].
 *
 * @param dependencies provides the master data repository.
 * @param ids list of identifiers to fetch.
 * @param separator separator placed between the joined labels.
 */
class FetchLabelsCoroutine(
    private val dependencies: SizeSearchDependencies,
    private val ids: List<Int>,
    private val separator: String,
) {
    internal suspend fun invoke(): String {
        // getOrThrow rethrows a failed lookup to the caller instead of returning an empty string.
        val items = dependencies.masterDataRepository.insertAll(ids).getOrThrow()
        // An empty result gives an empty string; one item gives its label with no separator.
        return items.joinToString(separator) { it.name ?: "" }
    }
}
