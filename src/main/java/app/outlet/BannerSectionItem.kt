/*
 * Renders the top banners of a ListScreenState as one lazy-list item and passes the click handler
 * and colors to BannerList.
 */
package app.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.listing.Banner
import app.ui.IconLabelPair

class BannerSectionItem(
    private val state: ListScreenState,
    private val onClick: (Int, Banner.AdminBanner) -> Unit,
    private val enabled: Boolean,
    private val colors: IconLabelPair
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val banners = state.topBanners
        val noPaddingModifier = Modifier.padding(bottom = 48.dp)
        // The banner list's semantics are replaced by the empty set from SemanticsClearer. The
        // clearer is remembered, so the same instance is reused across recompositions.
        val clearAndSetModifier = noPaddingModifier.clearAndSetSemantics(remember { SemanticsClearer() })

        // The enabled flag is inverted before it reaches BannerList's fourth parameter.
        BannerList(
            banners,
            onClick,
            clearAndSetModifier,
            !enabled,
            colors
        )
    }
}
