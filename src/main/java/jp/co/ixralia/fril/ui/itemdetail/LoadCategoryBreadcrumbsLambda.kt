/*
 * Fetches the category chain for an id. On success, each non-default level fills uiState, and the
 * first level's id also becomes the item's sizeId, saved under "item". Afterwards, on success or
 * failure, any sizeId is sent as a TrackEvent.
 */
package jp.co.ixralia.fril.ui.itemdetail

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel.ItemDetailEvent
import logging.Logger

suspend fun ItemDetailViewModel.loadCategoryBreadcrumbs(id: Int) {
    categorySizeRepository.fetchCategoryById(id)
        .onSuccess {
            // The result is read by index, so it must hold at least three entries.
            val category1st = it[0]
            val category2nd = it[1]
            val category3rd = it[2]
            if (category1st.isNotDefault) {
                uiState.updateCategory(0, category1st.id, category1st.name ?: "")
                val currentItem = item
                currentItem?.sizeId = category1st.id
                savedStateHandle.set("item", currentItem)
            }
            if (category2nd.isNotDefault) {
                uiState.updateCategory(1, category2nd.id, category2nd.name ?: "")
            }
            if (category3rd.isNotDefault) {
                uiState.setCategoryName(id, category3rd.name ?: "")
            }
        }
        .onFailure { Logger.e(it) }
    item?.sizeId?.let { events(ItemDetailEvent.TrackEvent(it)) }
}
