/*
 * Renders lazy-list entry p2 as a BannerCard for items[p2], and forwards a click as (index,
 * banner) to the callback. The placeholder state is passed through as the card's icon label.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listing.Banner
import app.ui.PlaceholderState

public class ItemRowContent2(
    private val items: List<Banner.AdminBanner>,
    private val onItemClick: (Int, Banner.AdminBanner) -> Unit,
    private val isLast: Boolean,
    private val state: PlaceholderState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        val item = items[p2]
        // isLast is fixed for the whole instance, so every row drawn by one instance gets the same
        // overlay setting: the overlay is shown only when isLast is false.
        BannerCard(
            banner = item,
            onClick = {
                onItemClick(p2, item)
            },
            overlay = !isLast,
            iconLabel = state,
        )
    }
}
