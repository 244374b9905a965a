/*
 * Builds a multi-line category summary from a non-empty list of category ids. The first id is
 * fetched before anything else because its parent and grandparent ids are needed. The remaining
 * ids are fetched concurrently in the given scope. Any failed fetch throws through getOrThrow.
 */
package app.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SummaryTextLoader(
    val dependencies: SizeSearchDependencies, val ids: List<Int>, val separator: String) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // An empty ids list throws IndexOutOfBoundsException here.
        val firstChildFetch = dependencies.categorySizeRepository.fetchCategory(ids.get(0)).getOrThrow()
        // These fetches start before the parent lookups, so they overlap with them. With a single
        // id this list is empty.
        val asyncDeferredList = ids.subList(1, ids.size).map { id ->
            scope.async { dependencies.categorySizeRepository.fetchCategory(id).getOrThrow() }
        }
        val parentFetch = dependencies.categorySizeRepository.fetchCategory(firstChildFetch.parentId).getOrThrow()
        val grandParentFetch = dependencies.categorySizeRepository.fetchCategory(firstChildFetch.grandParentId).getOrThrow()
        val awaitedChildren = listOf(firstChildFetch) + asyncDeferredList.awaitAll()
        val builder = StringBuilder()
        // Lines come in the order parent, grandparent, then children. A level whose isNotDefault
        // is false is left out.
        if (parentFetch.isNotDefault()) {
            appendLine(builder, dependencies, parentFetch.name ?: "")
        }
        if (grandParentFetch.isNotDefault()) {
            appendLine(builder, dependencies, grandParentFetch.name ?: "")
        }
        appendLine(builder, dependencies, awaitedChildren.joinToString(separator) { it.name ?: "" })
        return builder.toString()
    }

    companion object {
        @JvmStatic
        fun appendLine(builder: StringBuilder, dependencies: SizeSearchDependencies, text: String) {
            if (builder.length > 0) {
                builder.append('\n');
                builder.append(dependencies.context.getString(2131953145, text));
                return;
            }
            builder.append(text);
        }
    }
}
