/*
 * Lays out the listing screen's two action buttons in a padded column and routes their clicks to
 * onClickAction. Both buttons read the same ListingState. The filled card is enabled only while
 * isVisible is false and shows loading while isLoading is true. The bordered card is shown only
 * while isVisible is true and is enabled only while not loading.
 */
package jp.co.ixralia.fril.ui.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.sell.listing.ListingState
import app.listing2.FilledButtonContents
import app.listing2.ListingButtonContent
import app.listing2.NonaryItemInvoker
import app.listing2.OctonaryItemInvoker
import theme.ButtonSize
import app.ui.ActionCard
import ui.ActionCardBordered
import jp.co.ixralia.fril.R

@Composable
internal fun listingScreen(
    uiState: ListingState,
    onClickAction: (ListingAction) -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(
            top = 40.dp,
            bottom = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered per onClickAction, so the button gets the same click object across
        // recompositions and a new one only when the handler changes.
        val onClick = remember(onClickAction) { OctonaryItemInvoker(onClickAction) }
        ActionCard(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_medium)
                ),
            enabled = uiState.isVisible.not(),
            isLoading = uiState.isLoading,
            size = ButtonSize.Large,
            content = FilledButtonContents.filledButtonContent,
        )
        val onSelect = remember(onClickAction) { NonaryItemInvoker(onClickAction) }
        ActionCardBordered(
            onClick = onSelect,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_medium)
                ),
            enabled = uiState.isLoading.not(),
            visible = uiState.isVisible,
            size = ButtonSize.Large,
            content = { ListingButtonContent(uiState) }
        )
    }
}
