/*
 * Composable that draws an item's brand and price in a padded, price-coloured column at the bottom
 * of a row cell. The brand text is the informal brand name when it is present and non-empty, and
 * otherwise the brand name. The brand text is left out when neither gives any text. The font size
 * depends on whether the window counts as wide.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.items3.UserItems
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.WindowSizeUtils

public class ProfileHeaderLambda(
    public final val item: UserItems.Item,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        // Alignment and weight come from RowScopeInstance, so they only take effect when this Box
        // sits inside a Row; weight 1 with fill true takes a share of the remaining width.
        Box(with(RowScopeInstance) { Modifier.align(Alignment.Bottom).weight(1.0F, true) }, Alignment.TopStart) {
            Column(
                Modifier.background(ColorPalette.priceBackground, RectangleShape).padding(4.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                val informalBrandName = item.informalBrandName
                // For example, an empty informal name with brand X gives X, while two null names
                // give null, which becomes empty below so no brand Text is drawn.
                var brandName = if (informalBrandName != null) {
                    if (informalBrandName.length != 0) {
                        item.informalBrandName
                    } else {
                        item.brandName
                    }
                } else {
                    item.brandName
                }
                if (brandName == null) {
                    brandName = ""
                }

                val fontSize = if (WindowSizeUtils.isWideScreen(WindowSizeUtils.windowSize())) FontSizes.captionSize else FontSizes.smallSize
                if (brandName.length > 0) {
                    Text(brandName, fontSize = fontSize, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }

                Text(priceFormat.format(item.price), fontSize = fontSize, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        }
    }
}
