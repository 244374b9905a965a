/*
 * Shows ItemDetailInfo as a lazy list row, passing the shared uiState, the click callback, a null
 * third argument and the itemId.
 */
package app.itemdetail.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import iteminfo.ItemDetailEvent
import iteminfo.ItemDetailInfo
import iteminfo.ItemInfoUiState

class ItemDetailSummaryItem(
    private val uiState: ItemInfoUiState,
    private val onClick: (ItemDetailEvent) -> Unit,
    private val itemId: Long,
) {

    @Composable
    fun Content(item: LazyItemScope) {
        ItemDetailInfo(
            uiState,
            onClick,
            null,
            itemId
        )
    }
}
