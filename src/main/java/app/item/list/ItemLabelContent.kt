/*
 * Shows the discount's maker suggested price, formatted by PriceFormatter, as one struck-through
 * line whose size grows when selected.
 */
package app.item.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextDecoration
import app.price.PriceFormatter
import app.itemdetail.Discount
import app.theme.FontSizes
import app.theme.FrilTypography
import jp.co.ixralia.fril.R
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun ItemLabelContent(
    discount: Discount,
    selected: Boolean,
) {
    // The label is read here, during composition, because the semantics block below is not
    // composable and cannot call stringResource.
    val priceLabel = stringResource(R.string.price_label_recommended_label)
    val price =
        PriceFormatter.format(
            discount.makerSuggestedPrice
        )
    Text(
        text = price,
        modifier =
        Modifier.semantics(
            mergeDescendants = false
        ) {
            // Screen readers hear the label followed by the price instead of only the bare
            // struck-through number.
            contentDescription = priceLabel + price
        },
        fontSize = if (selected) FontSizes.bodySize else FontSizes.captionSize,
        fontFamily = FrilTypography.fontFamily,
        textDecoration = TextDecoration.LineThrough,
        maxLines = 1
    )
}
