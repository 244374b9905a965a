/*
 * Renders one help-list row for a transaction item: a cropped thumbnail, the item name, an
 * optional status tag and an optional price line, followed by an inset divider. showHelpItem
 * builds the row and calls showSectionTitle to draw the price, which pairs the amount with a fixed
 * resource string on one baseline. Whether onClick is given decides both the click handling and
 * the trailing chevron, so the two always appear together. The status tag draws with the file's
 * labelColors object.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder
import tag.TagColors
import tag.TagLabel
import app.theme.ColorPalette
import app.theme.AppFonts as FontFamilies
import app.theme.FontSizes

// Colors of the transaction status label; text and border share one color.
private val labelColors = object : TagColors {
    override fun backgroundColor(): Color = ColorPalette.tagBackground

    override fun textColor(): Color = ColorPalette.tagText

    override fun borderColor(): Color = ColorPalette.tagText
}

@Composable
fun showSectionTitle(text: String) {
    Row {
        // weight(1f, fill = false) lets this text take only the width it needs, but shrink and
        // ellipsize on one line when space runs short, so the unweighted second text always stays
        // whole beside it.
        Text(
            text = text,
            modifier = Modifier
                .alignByBaseline()
                .weight(1f, fill = false),
            fontSize = FontSizes.small,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Not bold, and it shares the first text's baseline so both sit on one line even though
        // their weights differ.
        Text(
            text = stringResource(2131952589),
            modifier = Modifier.alignByBaseline(),
            fontSize = FontSizes.small,
            fontFamily = FontFamilies.primary
        )
    }
}

@Composable
fun showHelpItem(
    item: HelpEntry.TransactionItem,
    modifier: Modifier = Modifier,
    onClick: ((HelpEntry.TransactionItem) -> Unit)? = null
) {
    Column(modifier) {
        // The row is only clickable when a click action is given.
        val rowModifier = Modifier.fillMaxWidth().let { base ->
            onClick?.let { action -> base.clickable { action(item) } } ?: base
        }
        // Padding is applied after clickable, so the touch area spans the full width, padding
        // included.
        Row(
            modifier = rowModifier.padding(horizontal = dimensionResource(2131165411)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this block all width left after the chevron, keeping the chevron
            // pinned to the end.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val context = LocalContext.current
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.item.thumbnailUrl ?: "")
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(2131165426))
                        .clip(RoundedCornerShape(2)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    val entry = item.item
                    Text(
                        text = entry.name ?: "",
                        fontSize = FontSizes.small,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    val isSeller = item.isSeller
                    // The label comes from soldOutState with the inverse of isSeller passed in; a
                    // null state yields an empty string, which skips the tag below.
                    val statusText = entry.soldOutState?.getLabelFor(LocalContext.current, !isSeller) ?: ""
                    // The tag row is skipped when there is no status text.
                    if (statusText.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            TagLabel(
                                statusText,
                                labelColors,
                                style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                    // The item's price; a zero price hides the title line.
                    val amount = entry.price.takeIf { it > 0 }?.toString() ?: ""
                    if (amount.isNotEmpty()) {
                        showSectionTitle(amount)
                    }
                }
            }
            // Same condition as the clickable modifier, so the chevron shows only on rows that
            // react to taps.
            if (onClick != null) {
                Icon(
                    imageVector = DefaultHolder.ChevronRightIcon,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
        // Inset by the same dimension as the row's horizontal padding, so the divider starts in
        // line with the thumbnail.
        Divider(modifier = Modifier.padding(start = dimensionResource(2131165411)))
    }
}
