/*
 * Renders the first row of the item detail list: the TelsaNoCampaign banner stacked above
 * ItemHeader inside one Column, so both scroll as a single lazy list item. The banner reads
 * uiState and reports through onAction, while the header uses its own ItemHeaderState,
 * ItemHeaderEvent callback and ItemDetailScope.
 */
package app.itemdetail.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import itemheader.ItemHeader
import itemheader.ItemHeaderEvent
import itemheader.ItemHeaderState
import iteminfo.ItemInfoUiState
import telsano.TelsaNoCampaign
import telsano.TelsaNoEvent
import shared.ItemDetailScope

class ItemDetailHeaderItem(
    private val uiState: ItemInfoUiState,
    private val onAction: (TelsaNoEvent) -> Unit,
    private val sectionState: ItemHeaderState,
    private val onSectionAction: (ItemHeaderEvent) -> Unit,
    private val scope: ItemDetailScope
) {

    @Composable
    fun Content(item: LazyItemScope) {
        Column(Modifier) {
            // The campaign banner gets telsaNoState from uiState; the third argument is always
            // null.
            TelsaNoCampaign(
                uiState.telsaNoState,
                onAction,
                null
            )
            ItemHeader(
                sectionState,
                onSectionAction,
                scope
            )
        }
    }
}
