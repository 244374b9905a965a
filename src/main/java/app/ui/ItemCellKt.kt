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
 * The end offset of positive infinity stretches the gradient to the full height of whatever it is
 * drawn over, so it stays transparent down to 60% and darkens only the bottom 40%.
 */
val scrimBrush = Brush
    .linearGradient(
        0.6f to Color.Transparent,
        1f to Color(0x33000000),
        start = Offset(0.0f, 0.0f),
        end = Offset(0.0f, Float.POSITIVE_INFINITY)
    )

/**
 * Square item tile that overlays the name, the brand, an optional chip and an optional badge on
 * the item image, with text drawn white at full alpha.
 */
@Composable
fun ItemImageCell(
    imageUrl: String,
    name: String,
    isSoldOut: Boolean,
    displayBrandName: String,
    isNew: Boolean,
    superKangenText: String,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState? = null,
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    // Chooses between the compact and the regular text size for the brand label.
    val isCompact = WindowSizeUtils.isCompact(WindowSizeUtils.current())
    // aspectRatio(1f) makes the tile height equal its width, so callers only need to size the
    // width.
    val squareModifier = modifier.aspectRatio(1f)
    // A sold-out item gets a ribbon across the tile's corner, and its super kangen chip is then
    // hidden further down.
    Box(
        if (isSoldOut) squareModifier.drawRibbon(text = stringResource(2131953313)) else squareModifier
    ) {
        // These overrides reach the chip icon tint and every text in the tile, so all of them stay
        // white over the image.
        CompositionLocalProvider(
            LocalContentColor provides Color.White,
            LocalContentAlpha provides 1f
        ) {
            val context = rememberContextConfig(imageUrl, true)
            val imageModifier = Modifier
                .fillMaxSize()
                .drawWithContent {
                    // The scrim is drawn after the image, so it darkens the image rather than
                    // sitting underneath it.
                    drawContent()
                    drawRect(scrimBrush)
                }
            // Without a placeholder state the image keeps the loader's own placeholder painters.
            if (placeholderState != null) {
                LabeledComposable(context, name, imageModifier, placeholderState.icon, placeholderState.label)
            } else {
                LabeledComposable(context, name, imageModifier)
            }
            // Arrangement.End keeps the badge on the right even when no chip is shown.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // An empty text shows no chip, so an empty string is how a caller turns it off.
                if (!isSoldOut && superKangenText.isNotEmpty()) {
                    // weight plus wrapContentWidth(Start) gives the chip all the space left of the
                    // badge while it stays left-aligned at its natural width.
                    LabelChip(
                        text = superKangenText,
                        modifier = Modifier
                            .weight(1f, true)
                            .wrapContentWidth(Alignment.Start)
                    )
                }
                if (isNew) {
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
            // The 40dp end padding keeps the brand label clear of a 40dp slot at the bottom-right
            // corner, where ItemCellWithLike places its like icon.
            if (displayBrandName.isNotEmpty()) {
                Text(
                    text = displayBrandName,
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
            // Runs last with the Box scope, so caller content draws above everything else and can
            // use align.
            content?.invoke(this@Box)
        }
    }
}

@Composable
fun ItemCellWithLike(
    imageUrl: String,
    name: String,
    isSoldOut: Boolean,
    displayBrandName: String,
    isNew: Boolean,
    superKangenText: String,
    isLiked: Boolean,
    onLikedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState? = null,
) {
    ItemImageCell(
        imageUrl,
        name,
        isSoldOut,
        displayBrandName,
        isNew,
        superKangenText,
        modifier = modifier,
        placeholderState = placeholderState
    ) {
        // Its 40dp size matches the end padding reserved by the brand label.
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
        // Reads the content colour from the surrounding scope, so the icon matches the text
        // colour, which is white inside ItemImageCell.
        val tint = LocalContentColor.current
        Image(
            imageVector = DefaultHolder.superkangenIcon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(tint)
        )
        Text(
            text = text,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
