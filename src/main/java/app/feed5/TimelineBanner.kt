/*
 * Draws an admin banner image across the full width at a fixed 90:16 ratio, capped at 76 dp tall,
 * or 96 dp on wide screens. The whole banner is clickable and calls onClick.
 */
package app.feed5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing.Banner.AdminBanner
import app.theme.WindowSizeUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig

@Composable
fun TimelineBanner(banner: AdminBanner, onClick: () -> Unit, modifier: Modifier) {
    val config = rememberContextConfig(banner.imageUrl, true)
    val padding = ContentScale.Crop
    // Crop scaling, held in the variable named padding, fills the box and cuts off image edges
    // that don't match the ratio.
    val bannerModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight(Alignment.CenterVertically)
    // Wide screens allow a taller banner
    val maxHeight = if (WindowSizeUtils.isWideScreen(WindowSizeUtils.currentWindowSizeClass())) 96 else 76
    LabeledComposable(
        config,
        null,
        bannerModifier
            .heightIn(max = maxHeight.dp)
            .aspectRatio(90f / 16f)
            .clickable(onClick = onClick),
        contentScale = padding
    )
}
