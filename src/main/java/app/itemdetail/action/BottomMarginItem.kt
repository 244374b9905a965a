/*
 * Renders the trailing spacer row of the item detail list, sized by the bottom bar's
 * bottomMargin() from the shared ItemInfoUiState.
 */
package app.itemdetail.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import iteminfo.ItemDetailBottomMargin
import iteminfo.ItemInfoUiState

class BottomMarginItem(
    private val uiState: ItemInfoUiState
) {

    @Composable
    fun Content(item: LazyItemScope) {
        ItemDetailBottomMargin(uiState.bottomBar.bottomMargin())
    }
}
