/*
 * Composes a review summary card from a ReviewFormState. showScreen reads the state's value
 * holders, so the card recomposes when they change. It lays out a title, the header, an optional
 * action row, a row of review counts and an optional banner, in that order. Every tappable row
 * reports taps through the one onClickAction callback, passing an AlertSize value that names the
 * row. Each row after the header starts with a divider inset by 16dp, and a full-width divider
 * closes the card.
 */
package app.review

import jp.co.ixralia.fril.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import components.TitleText
import components.paddedBox
import app.icons.ChevronRightIcon
import app.icons.IdentificationDocumentIcon
import app.icons.InfoOfficialResizeIcon
import app.itemdetail.ItemDetail
import app.theme.ColorPalette
import theme.Fonts
import app.theme.IconFonts
import app.theme.ListDimens

/**
 * Draws a clickable header row whose tap reports AlertSize.Header. `text` is used as the image
 * request data, not as visible text. `address` is the visible one-line label, followed by an
 * optional accent info icon and a trailing chevron.
 */
@Composable
fun showHeader(text: String, address: String, showInfoIcon: Boolean, onClickAction: (AlertSize) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClickAction(AlertSize.Header) }.padding(horizontal = 16.dp).padding(bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The same drawable is used as both the placeholder and the error image, so a failed load
        // looks like a load that has not finished. The image is circle-cropped, cross-faded in and
        // shown at 36dp.
        AsyncImage(
            ImageRequest.Builder(context).data(text).placeholder(2131231063).error(2131231063).transformations(CircleCropTransformation()).crossfade(true).build(),
            "",
            modifier = Modifier.padding(end = 8.dp).size(36.dp),
            contentScale = ContentScale.Crop
        )
        Row(modifier = Modifier.weight(1f).padding(end = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // With weight(1f, fill = false), a short address takes only its own width, so the info
            // icon sits right after it. A long address is capped at the remaining width and
            // ellipsized, so the icon is never pushed out of the row.
            Text(text = address, modifier = Modifier.weight(1f, fill = false), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.subtitle1)
            if (showInfoIcon) {
                Icon(InfoOfficialResizeIcon.icon, null, modifier = Modifier.padding(start = 8.dp).size(18.dp), tint = ColorPalette.iconAccent)
            }
        }
        Icon(ChevronRightIcon.icon, null, modifier = Modifier.padding(start = 8.dp).size(16.dp), tint = ColorPalette.iconSecondary)
    }
}

/**
 * Draws the review summary row, whose tap reports AlertSize.Reviews. The right side shows one
 * glyph and count pair for each review.
 */
@Composable
fun showItemList(reviews: List<ItemDetail.Review>, onClickAction: (AlertSize) -> Unit) {
    Divider(modifier = Modifier.padding(start = 16.dp).fillMaxWidth())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClickAction(AlertSize.Reviews) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.chat_my_review_section_header), modifier = Modifier.weight(1f).padding(end = 12.dp), style = MaterialTheme.typography.subtitle1)
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // Cells follow list order. With an empty list, only the header text and chevron
            // remain.
            reviews.forEach { review ->
                Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Icon-font glyph and tint matching the review's rating label
                    val (star, color) = when {
                        // The rating is matched against localized strings, so it must hold exactly
                        // the same resource text for the current locale. Any other value falls
                        // through to an empty glyph.
                        review.rating == stringResource(R.string.chat_my_review_score_good) -> "\uF125" to ColorPalette.ratingGood
                        review.rating == stringResource(R.string.chat_my_review_score_very_good) -> "\uF127" to ColorPalette.ratingVeryGood
                        review.rating == stringResource(R.string.chat_my_review_score_not_bad) -> "\uF126" to ColorPalette.ratingNotBad
                        else -> "" to Color.g
                    }
                    Text(text = star, modifier = Modifier.padding(end = 2.dp), color = color, fontFamily = IconFonts.fontFamily, style = MaterialTheme.typography.body1)
                    // The count is drawn at 0.54 content alpha, which dims it relative to the
                    // coloured glyph.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(text = "${review.count}")
                    }
                }
            }
            Icon(ChevronRightIcon.icon, null, modifier = Modifier.padding(start = 8.dp).size(16.dp), tint = ColorPalette.iconSecondary)
        }
    }
}

/**
 * Draws the seller-list link row, whose tap reports AlertSize.SellerList.
 */
@Composable
fun showActionRow(onClickAction: (AlertSize) -> Unit) {
    Divider(modifier = Modifier.padding(start = 16.dp).fillMaxWidth())
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClickAction(AlertSize.SellerList) }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.chat_my_reviews_with_seller_list_link), modifier = Modifier.weight(1f).padding(end = 12.dp), style = MaterialTheme.typography.subtitle1)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(IdentificationDocumentIcon.icon, null, modifier = Modifier.size(16.dp), tint = ColorPalette.iconAccent)
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Icon(ChevronRightIcon.icon, null)
            }
        }
        Icon(ChevronRightIcon.icon, null, modifier = Modifier.padding(start = 8.dp).size(16.dp), tint = ColorPalette.iconSecondary)
    }
}

/**
 * Builds the whole card. The caller's modifier comes first, so its constraints apply before the
 * padded box and the background.
 */
@Composable
fun showScreen(uiState: ReviewFormState, onClickAction: (AlertSize) -> Unit, modifier: Modifier) {
    Column(modifier = modifier.paddedBox(ListDimens.touchTargetSize).background(Color.c, RectangleShape)) {
        // remember keeps one requester instance for as long as this composable stays in
        // composition.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        TitleText(
            stringResource(R.string.chat_monetized_view_description_text),
            modifier = Modifier.padding(top = 16.dp).bringIntoViewRequester(bringIntoViewRequester),
            color = ColorPalette.textPrimary,
            style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.e, fontFamily = Fonts.title)
        )
        // selection feeds the header image, title the header label, and hasIdentification whether
        // the info icon appears.
        showHeader(text = uiState.selection.value, address = uiState.title.value, showInfoIcon = uiState.hasIdentification.value, onClickAction = onClickAction)
        // The action row is shown only when hasReview is true. It still sits above the review
        // counts.
        if (uiState.hasReview.value) showActionRow(onClickAction)
        // Only ItemDetail.Review entries are passed on. Other item kinds in the list are dropped
        // here.
        showItemList(uiState.items.filterIsInstance<ItemDetail.Review>(), onClickAction)
        // The banner is left out when the seller-name text is empty or whitespace only.
        if (!uiState.sellerNameText.value.isBlank()) {
            showBanner(text = uiState.sellerNameText.value, hasSellerName = uiState.hasSellerName.value, onClickAction = onClickAction)
        }
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Draws the banner text below an inset divider. The text is tappable, reporting AlertSize.Banner,
 * only while hasSellerName is true.
 */
@Composable
fun showBanner(text: String, hasSellerName: Boolean, onClickAction: (AlertSize) -> Unit) {
    Divider(modifier = Modifier.padding(start = 16.dp).fillMaxWidth())
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // Click handler only exists while a seller name is present
        val onClick: (() -> Unit)? = remember(hasSellerName) {
            if (hasSellerName) ({ onClickAction(AlertSize.Banner) }) else null
        }
        val state = rememberSaveable(saver = BannerState.Saver) { BannerState() }
        // The text is subcomposed under its own string as the slot key, so a new string creates a
        // new slot. Each result is measured with the incoming constraints.
        SubcomposeLayout { constraints ->
            val placeables = subcompose(text) {
                Text(
                    text = text,
                    modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
                    style = MaterialTheme.typography.body1
                )
            }.map { it.measure(constraints) }
            // The layout takes the full maximum width and the height of the tallest placeable, or
            // 0 if there is none. For example, a 48px-tall text on a 1080px-wide constraint gives
            // a 1080x48 layout with the text placed at the top-left corner.
            layout(constraints.maxWidth, placeables.maxOfOrNull { it.height } ?: 0) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
}
