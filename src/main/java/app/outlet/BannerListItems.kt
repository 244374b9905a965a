/*
 * Renders one lazy-list item: the tile at the given index inside a BannerContainer, with 16 dp
 * used both as the bottom padding and as the container spacing.
 */
package app.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tiles.TileFeed
import app.theme.ListDimens
import app.ui.IconLabelPair
import app.ui.boundedWidth

class BannerListItems(
    private val columns: Int,
    private val layoutMode: Int,
    private val banners: List<TileFeed.Tile>,
    private val onItemClick: (Int, TileFeed.Tile) -> Unit,
    private val showLabel: Boolean,
    private val colors: IconLabelPair
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val spacing = 16.dp
        // A layoutMode of 1 selects the compact row layout and skips the width bound. Any other
        // value keeps the full layout but caps the width at ListDimens.maxContentWidth.
        val compact = layoutMode == 1
        val modifier = Modifier.padding(bottom = spacing)
        val modifier0 =
            if (layoutMode == 1) {
                modifier
            } else {
                modifier.boundedWidth(ListDimens.maxContentWidth)
            }
        BannerContainer(columns, spacing, compact, modifier0) {
            // enabled follows showLabel, so clicks are handled only while showLabel is true. The
            // click lambda reads banners[index] again when clicked, so index must still be in
            // range then.
            BannerCard(
                banner = banners[index],
                onClick = { onItemClick(index, banners[index]) },
                enabled = showLabel,
                colors = colors
            )
        }
    }
}
