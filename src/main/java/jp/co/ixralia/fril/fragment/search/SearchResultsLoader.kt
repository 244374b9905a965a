/*
 * Fetches the saved search items, then builds one Success entry per item by requesting each item's
 * condition title concurrently in the caller's scope and waiting for all of them, so the returned
 * list keeps the fetched order.
 */
package jp.co.ixralia.fril.fragment.search

import j00.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import nz.SearchResult

/**
 * 検索条件ごとにタイトルを並行して生成する
 * タイトルの生成に失敗した場合は空文字になる
 */
suspend fun loadSearchResults(viewModel: SearchViewModel, scope: CoroutineScope): List<SearchResult.Item.Success> {
    val searchItems = viewModel.itemRepository.fetchSearchItems(true).await()
    return searchItems.map {
        // Jobs run in the passed scope, so cancelling it cancels pending title requests; awaitAll
        // rethrows if any job throws, since getOrDefault only covers a failed Result.
        scope.async {
            viewModel.generateSearchConditionTitleUseCase.fetchSizes(it.searchCondition, false)
                .map { title ->
                    SearchResult.Item.Success(
                        searchItem = it,
                        searchConditionTitle = title
                    )
                }
                .getOrDefault(SearchResult.Item.Success(it, ""))
        }
    }
        .awaitAll()
}
