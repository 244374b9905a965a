/*
 * Lays out the stock items screen as a column holding two animated content cards. Their visibility
 * comes from the same ListState, so which card shows depends on the busy flag and the visible
 * flag. Both cards receive the same click callback.
 */
package app.ui.compose

import Z0.n0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ListDimens
import app.compose.ContentCard

object StockItemsScreen {

    @Composable
    fun render(
        stockItemsUiState: ListState,
        clickActions: (ListAction) -> Unit,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .boundedWidth(ListDimens.touchTargetSize)
                .background(n0_2.c, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The item row shows only when isVisible is true and the state is not busy; when busy,
            // only the retry card below can show, and when neither holds nothing is shown.
            ContentCard(
                isVisible = stockItemsUiState.isVisible.value && !stockItemsUiState.isBusy(),
                content = ActionsContent(stockItemsUiState, clickActions)
            )
            ContentCard(
                isVisible = stockItemsUiState.isBusy(),
                content = ButtonContent(clickActions)
            )
        }
    }

}
