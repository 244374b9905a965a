/*
 * Fetches the category path for each given id in parallel and turns each accepted path into an
 * ItemCategory whose name joins the path's names with " > ". The outer invoke wraps the work in a
 * child coroutineScope, so any per-id failure cancels the sibling fetches and surfaces as one
 * exception. Cancellation is rethrown, other errors are logged, and null is returned.
 */
package app.search.ui

import logging.Logger
import app.store.StoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.CancellationException

class FetchCategoryPathsCoroutine(
    private val repository: SizeSearchDependencies,
    private val categoryIds: List<Int>
) : suspend (CoroutineScope) -> List<ItemCategory>? {
    class FetchCategoryPathsInner(
        private val repository: SizeSearchDependencies,
        private val categoryIds: List<Int>
    ) {
        class FetchCategoryPathCoroutine(
            private val repository: SizeSearchDependencies,
            private val categoryId: Int
        ) {
            suspend operator fun invoke(coroutineScope: CoroutineScope): ItemCategory? {
                // getOrThrow turns a failed fetch into an exception, which fails the enclosing
                // scope and cancels the other ids' fetches.
                val categories = repository.categorySizeRepository.fetchCategoryById(categoryId).getOrThrow().orEmpty()
                // One default entry rejects the whole path; for example, three levels with a
                // default middle level give null for that id.
                if (!categories.all { it.isNotDefault() }) {
                    return null
                }
                val categoryName = categories.joinToString(" > ") { it.name.orEmpty() }
                val iconUrl = categories[0].imageUrl.orEmpty()
                return ItemCategory(
                    categoryId,
                    categoryName,
                    iconUrl,
                    StoreUtils.requestCodes.contains(categories[0].id)
                )
            }
        }
        suspend operator fun invoke(coroutineScope: CoroutineScope): List<ItemCategory>? {
            val deferredCategories = categoryIds.map { categoryId ->
                coroutineScope.async {
                    FetchCategoryPathCoroutine(repository, categoryId).invoke(this)
                }
            }
            val fetchedCategories = deferredCategories.awaitAll()
            // Null rather than an empty list when the id list was empty or every path was
            // rejected.
            return fetchedCategories.filterNotNull().takeIf { it.isNotEmpty() }
        }
    }
    override suspend operator fun invoke(coroutineScope: CoroutineScope): List<ItemCategory>? {
        val result = runCatching {
            kotlinx.coroutines.coroutineScope {
                FetchCategoryPathsInner(repository, categoryIds).invoke(this)
            }
        }
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull is CancellationException) {
            throw exceptionOrNull
        }
        // Other failures are logged; cancellation was rethrown above.
        if (exceptionOrNull != null) {
            Logger.log(exceptionOrNull)
        }
        return result.getOrNull()
    }
}
