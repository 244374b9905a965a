/*
 * Loads a size group for a list of ids. The groups for every id are fetched concurrently, then
 * merged with duplicate group ids removed. An ItemSizeGroup is built only when exactly one visible
 * group remains, using that group's first size type mapped to ItemSize values. Any failure yields
 * null and is logged unless it is a cancellation.
 */
package app.search.ui

import app.itemdetail.SizeGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException
import tj.a_2

internal class SizeLoader(
    private val sizeChecker: SizeChecker,
    private val sizeIds: List<Int>
) {
    suspend fun load(): ItemSizeGroup? {
        return try {
            val sizeGroup = coroutineScope {
                // coroutineScope waits for every fetch. If any fetch fails, the whole call fails
                // and lands in the catch.
                MergeSizes(sizeChecker, sizeIds).merge(this)
            }.singleOrNull()
                ?.takeIf {
                    !it.isHidden
                } ?: return null
            // A group without size types also yields null.
            sizeGroup.sizeTypes
                .firstOrNull()
                ?.sizes
                ?.map { size ->
                    ItemSize(size.id, size.name)
                }?.let { sizes ->
                    ItemSizeGroup(
                        id = sizeGroup.id,
                        name = sizeGroup.name,
                        sizes = sizes
                    )
                }
        } catch (th: Throwable) {
            if (th !is CancellationException) {
                a_2.c(th)
            }
            null
        }
    }

    private class MergeSizes(
        private val sizeChecker: SizeChecker,
        private val sizeIds: List<Int>
    ) {
        suspend fun merge(coroutineScope: CoroutineScope): List<SizeGroup> {
            return sizeIds.map {
                coroutineScope.async {
                    FetchSizeItem(sizeChecker, it).fetch()
                }
            }.awaitAll().flatten().let { list ->
                val result = ArrayList<SizeGroup>()
                val visitedIds = HashSet<Int>()

                list.forEach {
                    // Results keep id-list order through awaitAll, so the first occurrence of each
                    // group id is the one kept.
                    if (visitedIds.add(it.id)) {
                        result.add(it)
                    }
                }

                result
            }
        }

        private class FetchSizeItem(
            private val sizeChecker: SizeChecker,
            private val sizeId: Int
        ) {
            suspend fun fetch(): List<SizeGroup> {
                return sizeChecker.categorySizeRepository.fetchSizeGroup(sizeId).getOrThrow()
            }
        }
    }
}
