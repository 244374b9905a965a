/*
 * Draws square item cells. ItemImageCell stacks several layers on top of one another: the image
 * with a darkening scrim, an optional ribbon, a top row holding a label chip and an editing badge,
 * a bottom-left brand caption, and last of all any overlay the caller passes in. Every layer
 * inherits opaque white as its content colour. ItemCellWithLike reuses that cell and passes a like
 * icon as the overlay. LabelChip draws the accent chip that appears in the top row.
 */
package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.superkangenIcon
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.WindowSizeUtils
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig
import jp.co.ixralia.fril.ui.components.LikeIcon
import jp.co.ixralia.fril.ui.components.drawRibbon

/**
 * Vertical scrim: an infinite end y resolves to the drawn height. On a 200px-tall cell, for
 * example, the top 120px (0.6) stay clear and the colour fades to translucent black at the bottom
 * edge.
 */
val scrimBrush = Brush
    .linearGradient(
        0.6f to Color.Transparent,
        1f to Color(0x33000000),
        start = Offset(0.0f, 0.0f),
        end = Offset(0.0f, Float.POSITIVE_INFINITY)
    )

/**
 * content, when given, runs last in the cell's BoxScope, so it draws above every other layer and
 * can use align.
 */
@Composable
fun ItemImageCell(
    imageUrl: String,
    itemName: String,
    isSuperKangen: Boolean,
    brandName: String,
    showBadge: Boolean,
    superKangenText: String,
    modifier: Modifier = Modifier,
    iconLabel: IconLabelPair,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    // Used only to pick the brand caption's font size.
    val isCompact = WindowSizeUtils.isCompact(WindowSizeUtils.current())
    // Height follows width, so a cell 160dp wide is also 160dp tall.
    val squareModifier = modifier.aspectRatio(1f)
    Box(
        if (isSuperKangen) squareModifier.drawRibbon(text = stringResource(2131953313)) else squareModifier
    ) {
        // White at full alpha becomes the default colour for every Text below and for LabelChip's
        // icon tint.
        CompositionLocalProvider(
            LocalContentColor provides Color.White,
            LocalContentAlpha provides 1f
        ) {
            val context = rememberContextConfig(imageUrl, true)
            LabeledComposable(
                context,
                itemName,
                Modifier
                    .fillMaxSize()
                    .drawWithContent {
                        // Drawing the content first puts the scrim over the image rather than
                        // under it.
                        drawContent()
                        drawRect(scrimBrush)
                    },
                iconLabel.icon,
                iconLabel.label
            )
            // End arrangement keeps the badge at the right edge even when no chip is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The chip and the ribbon never appear together, because the chip needs
                // isSuperKangen to be false and a non-empty text.
                if (!isSuperKangen && superKangenText.isNotEmpty()) {
                    // A weight with fill takes all the width the badge leaves free, and
                    // wrapContentWidth then pins the chip to the start of that space.
                    LabelChip(
                        text = superKangenText,
                        modifier = Modifier
                            .weight(1f, true)
                            .wrapContentWidth(Alignment.Start)
                    )
                }
                if (showBadge) {
                    Text(
                        text = stringResource(id = R.string.editing),
                        modifier = Modifier
                            .background(ColorPalette.overlayBackground)
                            .padding(2.dp, 2.dp),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1
                    )
                }
            }
            if (brandName.isNotEmpty()) {
                // The 40dp end padding sits outside the background, which keeps the caption clear
                // of a 40dp bottom-end overlay such as the like icon. Long names ellipsize on a
                // single line.
                Text(
                    text = brandName,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(end = 40.dp)
                        .background(ColorPalette.overlayBackground)
                        .padding(2.dp),
                    fontSize = if (isCompact) FontSizes.extraSmall else FontSizes.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            content?.invoke(this@Box)
        }
    }
}

/**
 * Same cell with a like toggle as its overlay. isLiked comes from the caller, and onLikedChange is
 * handed straight to LikeIcon.
 */
@Composable
fun ItemCellWithLike(
    imageUrl: String,
    itemName: String,
    isSuperKangen: Boolean,
    brandName: String,
    showBadge: Boolean,
    superKangenText: String,
    isLiked: Boolean,
    onLikedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    iconLabel: IconLabelPair,
) {
    ItemImageCell(
        imageUrl,
        itemName,
        isSuperKangen,
        brandName,
        showBadge,
        superKangenText,
        modifier = modifier,
        iconLabel = iconLabel
    ) {
        LikeIcon(
            isLiked,
            onLikedChange,
            Modifier
                .align(Alignment.BottomEnd)
                .size(40.dp)
        )
    }
}

@Composable
fun LabelChip(
    text: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(ColorPalette.accent)
            .padding(start = 2.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinting with the current content colour makes the icon match the text, which is white
        // inside ItemImageCell.
        val tint = LocalContentColor.current
        Image(
            imageVector = DefaultHolder.superkangenIcon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        // A single line with ellipsis stops long chip text from growing the top row's height.
        Text(
            text = text,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
