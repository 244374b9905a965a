/*
 * Lazy-list item content that renders the banner screen for one HomeBannerState. Banner selections
 * go to onItemSelected, and the screen gets a plain Modifier.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.Banner

internal class RecommendationItemContent(
    private val viewModel: HomeBannerState,
    private val onItemSelected: (Banner) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        renderBannerScreen(viewModel, onItemSelected, Modifier)
    }
}
