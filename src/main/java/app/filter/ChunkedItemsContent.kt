/*
 * Shows search items as a grid of image tiles, two per row, each loaded by Coil with a flat
 * placeholder colour until the image arrives. The list is split with chunked(2), and each pair
 * becomes a Row of equally weighted images. Tapping a tile invokes a remembered SelectTabAction
 * built from the callback, label, item and its position in the row.
 */
package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.search.SearchContent
import app.theme.ColorPalette
import app.theme.ListDimens
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
internal fun ChunkedItemsContent(
    items: ArrayList<SearchContent.Item>?,
    onItemClick: (FilterEvent) -> Unit,
    label: String
) {
    val modifier = Modifier.padding(
        start = ListDimens.borderWidth,
        end = ListDimens.borderWidth,
        bottom = 16.dp
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null list draws nothing inside the padded column; five items give rows of 2, 2 and 1.
        items.orEmpty().chunked(2).forEach { itemRow: List<SearchContent.Item> ->
            Row(verticalAlignment = Alignment.Top) {
                itemRow.forEachIndexed { innerIndex, innerItem ->
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(innerItem.imageUrl)
                        .crossfade(true)
                        .build()
                    val placeholder = ColorPainter(ColorPalette.ImagePlaceholder)
                    // Keyed on all four inputs, so the same action is reused across recompositions
                    // until one of them changes; innerIndex is only 0 or 1, the position within
                    // the row.
                    val clickAction = remember(onItemClick, label, innerItem, innerIndex) {
                        SelectTabAction(onItemClick, label, innerItem, innerIndex)
                    }
                    // weight(1f) splits the row width evenly, and aspectRatio(2f) makes each tile
                    // half as tall as it is wide.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier.weight(1f)
                            .aspectRatio(2f)
                            .wrapContentSize()
                            .clickable { clickAction() },
                        placeholder = placeholder
                    )
                    // The 4.dp gap goes only between the two items of a full row, never after the
                    // last one.
                    if (innerIndex < itemRow.size - 1) Spacer(Modifier.width(4.dp))
                }
                // Pad an incomplete last row so its items keep the same width.
                repeat(2 - itemRow.size) {
                    // The spacer and the empty weighted box stand in for the gap and the second
                    // tile, so a lone last item takes half the width.
                    Spacer(Modifier.width(4.dp))
                    Box(Modifier.weight(1f))
                }
            }
        }
    }
}
