/*
 * Draws an item card's contents inside a Box: the picture filling the width, an optional badge in
 * the top-end corner and an optional brand label in the bottom-start corner. BoxScope stacks the
 * children, so later ones overlap the picture.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.theme.ColorPalette
import app.theme.FontSizes
import app.ui.ItemCardStyle
import app.ui.ThemedComponents

@Composable
fun BoxScope.HeaderContent2(
    imageUrl: String,
    style: ItemCardStyle,
    itemName: String,
    showBadge: Boolean,
    brandName: String,
) {
    // The result of rememberContextConfig for imageUrl becomes the model that LabeledComposable
    // receives, and style supplies its placeholder and error content.
    val itemPadding = ThemedComponents.rememberContextConfig(imageUrl, true)

    ThemedComponents.LabeledComposable(
        model = itemPadding,
        contentDescription = itemName,
        modifier = Modifier.fillMaxWidth(),
        placeholder = style.icon,
        error = style.label
    )

    if (showBadge) {
        // The background comes before the padding, so the white fill also covers the 4dp and 2dp
        // insets around the text.
        Text(
            text = stringResource(R.string.tbb_goods_list_label_super_thin),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(Color.White, RectangleShape)
                .padding(horizontal = 4.dp, vertical = 2.dp)
                .wrapContentSize(Alignment.Center),
            color = ColorPalette.badgeText,
            fontSize = FontSizes.smallSize,
            maxLines = 1,
        )
    }

    // An empty brand name shows no label. The end padding comes before the background, so the fill
    // stops 16dp short of the end edge. Long names are cut to one line and end with an ellipsis.
    if (brandName.length > 0) {
        Text(
            text = brandName,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(end = 16.dp)
                .background(ColorPalette.brandBackground, RectangleShape)
                .padding(horizontal = 4.dp, vertical = 2.dp),
            fontSize = FontSizes.captionSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
