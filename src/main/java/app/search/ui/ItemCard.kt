/*
 * Builds a square item card: it gives the caller's modifier a 1:1 aspect ratio, adds a ribbon when
 * the item is sold out, and draws HeaderContent2 inside a Box.
 */
package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.R
import app.theme.FontSizes
import app.ui.ItemCardStyle
import jp.co.ixralia.fril.ui.components.drawRibbon

@Composable
fun ItemCard(
    imageUrl: String,
    itemName: String,
    isSoldOut: Boolean,
    brandName: String,
    showBadge: Boolean,
    modifier: Modifier = Modifier,
    style: ItemCardStyle,
) {
    // Starting from the caller's modifier keeps its settings, and the square ratio and any ribbon
    // are appended after them.
    var itemModifier = modifier.aspectRatio(1.0f)
    // Sold-out items get a 72x72dp corner ribbon.
    if (isSoldOut) {
        val ribbonLabel = stringResource(R.string.goods_thumb_label_txt_sold_out)
        itemModifier = itemModifier.drawRibbon(ribbonLabel, textSize = FontSizes.smallSize, ribbonSize = DpSize(72.dp, 72.dp), verticalPadding = 2.5.dp)
    }
    Box(modifier = itemModifier) {
        // White content color at full alpha becomes the default for Text in HeaderContent2. The
        // brand label sets no color, so it renders white, while the badge uses its own color.
        CompositionLocalProvider(
            LocalContentColor provides Color.White,
            LocalContentAlpha provides 1.0f,
        ) {
            HeaderContent2(
                imageUrl = imageUrl,
                style = style,
                itemName = itemName,
                showBadge = showBadge,
                brandName = brandName,
            )
        }
    }
}
