/*
 * Draws a clickable pickup-brand image card and lays such cards out in a row container. BannerCard
 * builds an image request from the brand's image URL, fixes the card's aspect ratio, adds the
 * click handler, and passes the image, name and the icon from colors to LabeledComposable.
 * BannerContainer wraps its content in a Layout whose measuring is done by PickupBrandRowLayout.
 */
package app.outlet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import app.outlet3.OutletPage
import app.ui.IconLabelPair
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig as rememberImageRequest

@Composable
fun BannerCard(
    banner: OutletPage.PickupBrand,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    colors: IconLabelPair
) {
    val imageRequest = rememberImageRequest(banner.imageUrl, true)
    val placeholder = colors.icon
    val cardModifier = modifier.aspectRatio(0.67763156f)
    // clickable is added after aspectRatio, so the touch area matches the sized card. While
    // enabled is false, clicks are ignored.
    val finalModifier = cardModifier.clickable(enabled, onClick = onClick)
    LabeledComposable(imageRequest, banner.name, finalModifier, placeholder)
}

@Composable
fun BannerContainer(
    columns: Int,
    spacing: Dp,
    compact: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The measure policy is rebuilt only when one of its inputs changes.
    val measurePolicy = remember(columns, spacing, compact) {
        PickupBrandRowLayout(spacing, columns, compact)
    }
    // Row arrangement of the content comes from PickupBrandRowLayout, using columns, spacing and
    // compact.
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
