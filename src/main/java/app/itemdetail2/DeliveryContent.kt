/*
 * Renders a delivery section: a titled column with one row per feature in the state's list, inset
 * dividers between rows and a full-width divider at the end. DeliveryScreen walks the list and
 * passes each index and feature to DeliveryItem, which places the feature name beside
 * TextListContent at 0.54 content alpha. The list is snapshot state, so reading it here recomposes
 * the section when the list changes.
 */
package app.itemdetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.itemdetail.ItemDetail
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.ListDimens
import app.ui.TitleText
import app.ui.boundedWidth

@Composable
internal fun DeliveryScreen(uiState: DeliveryUiState, modifier: Modifier = Modifier) {
    // items を捕まえておく必要ってあるんだろうか?
    val items = uiState.items

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .boundedWidth(ListDimens.touchTargetSize)
            .background(Color.c, RectangleShape)
    ) {
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        TitleText(
            text = stringResource(R.string.item_detail_delivery_title),
            modifier = modifier
                .padding(top = 16.dp)
                .bringIntoViewRequester(bringIntoViewRequester),
            color = ColorPalette.SectionTitle,
            style = MaterialTheme.typography.g.copy(
                fontWeight = FontWeight.e,
                fontFamily = AppTypography.fontFamily
            )
        )
        // Iterates by index rather than over the elements so each row knows its position;
        // DeliveryItem uses index 0 to drop its top padding.
        repeat(items.size) { index ->
            DeliveryItem(index, items[index])
            // Inner dividers go only between rows, inset 16dp from the start: with three items,
            // dividers follow indices 0 and 1 but not 2. An empty list draws no rows and no inner
            // dividers.
            if (index != uiState.items.size - 1) {
                Divider(
                    modifier = modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth()
                )
            }
        }
        // Closes the section whatever the item count, and spans the full width so it differs from
        // the inset separators.
        Divider(
            modifier = modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun DeliveryItem(
    index: Int,
    feature: ItemDetail.Info.CategoryFeature,
    modifier: Modifier = Modifier
) {
    // Every row gets 16dp bottom padding and, except at index 0, 16dp top padding, so rows sit
    // 16dp on either side of each divider while the first row starts right under the title.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = ListDimens.borderWidth,
                end = ListDimens.borderWidth,
                bottom = 16.dp
            )
            .padding(top = if (index == 0) 0.dp else 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = feature.name,
            modifier = modifier
                .padding(end = 8.dp),
            style = MaterialTheme.typography.i
        )
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            TextListContent(feature = feature)
        }
    }
}
