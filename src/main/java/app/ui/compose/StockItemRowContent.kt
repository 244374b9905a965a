/*
 * Builds the content for one lazy-row item. It is called with the item scope and an index, and
 * looks up the StockDisplayUnit at that index. It draws the item's image through a crossfading
 * Coil request, clipped to a 56dp rounded square. The item is made selectable and dispatches
 * clicks through ItemClickDispatch. It gets a border only when its id matches the state's selected
 * id, and it animates placement changes within the row.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import app.theme.ColorPalette
import app.ui.ThemedComponents
import coil.request.ImageRequest

class StockItemRowContent(
    private val items: List<StockDisplayUnit>,
    private val uiState: ListState,
    private val clickActions: (ListAction) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list access throws. The item count passed to the
        // lazy row must therefore match this list.
        val item = items[index]
        ThemedComponents.LabeledComposable(
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.img)
                .crossfade(true)
                .build(),
            contentDescription = item.name,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(4.dp))
                .selectable(
                    selected = ItemId(item.itemId) == uiState.selectedItemId,
                    onClick = ItemClickDispatch(item, uiState, clickActions)
                )
                .then(
                    // The selected item gets a border
                    if (ItemId(item.itemId) == uiState.selectedItemId) {
                        // The border uses the same 4.dp rounded shape as the clip, so its outline
                        // follows the clipped corners of the image.
                        Modifier.border(
                            width = 2.dp,
                            color = ColorPalette.selectedBorder,
                            shape = RoundedCornerShape(4.dp)
                        )
                    } else {
                        // An empty Modifier leaves the chain unchanged, so unselected items get no
                        // border and no extra space.
                        Modifier
                    }
                )
                .then(with(scope) { Modifier.animateItem() })
        )
    }
}
