/*
 * Lays out horizontally scrolling rows of item cards for a feed screen. renderListSection draws a
 * header and a LazyRow, and two section composables feed it lists read from their state objects.
 * Each element is mapped through renderItem or renderCompactItem into the shared renderItemCard,
 * so both kinds of item share one card layout. Item clicks report both the row position and the
 * item, and one placeholderState is handed down to every card in a section.
 */
@file:JvmName("FeedSectionsKt")

package app.feed6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ItemImageCell
import app.ui.IconLabelPair as PlaceholderState
import app.ui.buildTitleState as rememberPlaceholderState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.renderText
import app.listing.Timeline as PointBackItems
import mylist.model.MyListItem as Item
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.WindowSizeUtils
import app.price.PriceFormatter
import jp.co.ixralia.fril.R

@Composable
fun renderItemCard(
    name: String,
    brand: String,
    isSoldOut: Boolean,
    imageUrl: String,
    price: Int,
    isFavorite: Boolean,
    telsanoTitle: String,
    telsanoBreakdown: String,
    onClick: () -> Unit,
    modifier: Modifier,
    reorderable: Boolean,
    placeholderState: PlaceholderState
) {
    // The card is 150dp wide on wide screens and 96dp otherwise, so every card in a row has the
    // same fixed width.
    val cardWidth = if (WindowSizeUtils.isWideScreen(WindowSizeUtils.minDimension())) 150.dp else 96.dp

    Column(
        modifier = modifier
            .width(cardWidth)
            .clickable(onClick = onClick)
            .padding(bottom = 4.dp)
    ) {
        ItemImageCell(
            imageUrl = name,
            itemName = brand,
            isSuperKangen = isSoldOut,
            brandName = "",
            showBadge = false,
            superKangenText = imageUrl,
            iconLabel = placeholderState
        )

        // The same wide-screen check is repeated here to choose between the larger and smaller
        // font sizes for the card's text.
        val isWideScreen = WindowSizeUtils.isWideScreen(WindowSizeUtils.minDimension())
        val formattedPrice = PriceFormatter.format(price)
        // The price is bold and kept to one line. Favourite cards draw it in the palette's primary
        // colour, and other cards leave the colour unspecified.
        renderText(
            text = formattedPrice,
            modifier = Modifier.padding(horizontal = 4.dp),
            color = if (isFavorite) ColorPalette.primary else Color.Unspecified,
            fontSize = if (isWideScreen) FontSizes.titleSize else FontSizes.subtitleSize,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.fontFamily,
            maxLines = 1
        )

        // An empty title still takes a line (ideographic space) so cards in a row line up
        if (reorderable || telsanoTitle.isNotEmpty()) {
            // Both text lines appear whenever reorderable is true, even with an empty title. That
            // is why section callers decide reorderable for the whole row at once.
            Text(
                text = if (telsanoTitle.isEmpty()) "　" else telsanoTitle,
                modifier = Modifier.padding(horizontal = 4.dp),
                color = if (telsanoTitle.isEmpty()) ColorPalette.textPrimary else ColorPalette.textPrimary,
                fontSize = if (isWideScreen) FontSizes.captionSize else FontSizes.smallSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Material Text without an explicit colour applies LocalContentAlpha, so the breakdown
            // line is dimmed to 54% opacity while the title above it is not.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = telsanoBreakdown,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    fontSize = if (isWideScreen) FontSizes.captionSize else FontSizes.smallSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The items are passed as a function rather than a list. It is called when the LazyRow content is
 * built, and the function itself serves as the scroll-reset key.
 */
@Composable
fun <T> renderListSection(
    items: () -> List<T>,
    title: @Composable () -> Unit,
    modifier: Modifier,
    itemContent: @Composable (Int, T) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
    ) {
        title()
        val listState = rememberLazyListState()
        // Return to the start whenever the list source changes
        LaunchedEffect(items) {
            listState.scrollToItem(0)
        }
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // itemsIndexed supplies each element's position, which itemContent passes on so that
            // click handlers can report it.
            itemsIndexed(items()) { index, item ->
                itemContent(index, item)
            }
        }
    }
}

@Composable
fun renderItem(
    item: Item,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    suggested: Boolean,
    placeholderState: PlaceholderState
) {
    // An item counts as favourite whenever its discount is non-null, whatever that field holds.
    renderItemCard(
        name = item.imageUrl,
        brand = item.name,
        isSoldOut = item.isSoldOut,
        imageUrl = item.superKangenText,
        price = item.price,
        isFavorite = item.discount != null,
        telsanoTitle = item.telsaNoTitle,
        telsanoBreakdown = item.telsaNoBreakdown,
        onClick = onClick,
        modifier = modifier,
        reorderable = suggested,
        placeholderState = placeholderState
    )
}

@Composable
fun renderLikedItemsSection(
    uiState: BannerProvider,
    onShowMoreClick: () -> Unit,
    onItemClick: (Int, Item) -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState = rememberPlaceholderState()
) {
    // The flag is worked out once across all banners. For example, if one of three items has a
    // non-empty title, all three cards reserve both text lines and the row heights stay equal.
    val suggested = uiState.banners().any { it.telsaNoTitle.isNotEmpty() }
    renderListSection(
        items = uiState::banners,
        title = {
            SectionHeader(title = stringResource(2131952429), action = onShowMoreClick)
        },
        modifier = modifier,
        itemContent = { index, item ->
            renderItem(
                item = item,
                onClick = { onItemClick(index, item) },
                suggested = suggested,
                placeholderState = placeholderState
            )
        }
    )
}

@Composable
fun renderCompactItem(
    item: PointBackItems.Item,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState
) {
    // Null text fields become empty strings before reaching the card. With reorderable fixed to
    // true, these cards always show both text lines.
    renderItemCard(
        name = item.imageUrl ?: "",
        brand = item.itemName ?: "",
        isSoldOut = item.soldOut,
        imageUrl = item.redeemText ?: "",
        price = item.price,
        telsanoTitle = item.telsaNoTitle,
        telsanoBreakdown = item.telsaNoBreakdown,
        isFavorite = item.suggestedPrice > 0,
        onClick = onClick,
        modifier = modifier,
        reorderable = true,
        placeholderState = placeholderState
    )
}

@Composable
fun renderTelsaNoSection(
    uiState: HomeBannerState,
    onItemClick: (Int, PointBackItems.Item) -> Unit,
    modifier: Modifier,
    placeholderState: PlaceholderState
) {
    // The header here has no action, unlike the liked-items section, so only the cards themselves
    // respond to clicks.
    renderListSection(
        items = uiState::items,
        title = { SectionHeader(title = stringResource(R.string.please_help)) },
        modifier = modifier,
        itemContent = { index, item ->
            renderCompactItem(
                item = item,
                onClick = { onItemClick(index, item) },
                placeholderState = placeholderState
            )
        }
    )
}
