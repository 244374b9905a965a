/*
 * Drops every item from a search result page whose id the view model already holds in
 * shownItemIds, logging each such duplicate, and adds the ids of the kept items there. Later pages
 * are then checked against those ids as well.
 */
package jp.co.ixralia.fril.ui.search

import app.itemdetail.ItemId
import app.itemdetail.SearchResultItem
import logging.Logger

/**
 * 検索結果から、既に表示済みのアイテムを取り除く。
 */
class DuplicateResultFilter(
    private val results: List<SearchResultItem>,
    private val viewModel: SearchViewModel,
    private val page: Int,
) {
    /**
     * 重複するアイテムを含む結果から重複要素を除去した一覧を返す。重複がなければ[results]をそのまま返す。
     */
    fun filter(): List<SearchResultItem> {
        // Stays null until the first duplicate, so a page with no duplicates returns the original
        // list without copying it.
        var output: MutableList<SearchResultItem>? = null
        for (index in 0 until results.size) {
            val item = results[index]
            val timelineId = ItemId(item.itemId)
            if (viewModel.shownItemIds.contains(timelineId)) {
                val message = "Duplicate items in search result: id=%d, page=%d, condition=%s"
                    .format(timelineId.value, page, viewModel.filterStore.getCondition())
                Logger.logError(SearchViewModel.SearchException(message))

                // 最初の重複が見つかった時点で、それより前の要素をコピーした一覧を作る
                if (output == null) {
                    output = ArrayList(results.size)
                    // Copies only the items before the first duplicate. Example on a fresh view
                    // model: ids 5, 7, 5 make index 2 copy items 0 and 1, so the result is [5, 7].
                    for (element in results.subList(0, index)) {
                        output.add(element)
                    }
                }
            } else {
                viewModel.shownItemIds.add(timelineId)
                if (output != null) {
                    output.add(item)
                }
            }
        }
        return output ?: results
    }
}
