/*
 * Renders an admin banner as a card with a fixed width-to-height ratio. The card shows the
 * banner's image, loaded through a request remembered for its URL, together with the icon from the
 * given pair. Taps reach onClick only when overlay is true.
 */
package app.outlet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.listing.Banner
import app.theme.AppColors
import app.theme.ListDimens
import app.ui.IconLabelPair
import app.ui.ThemedComponents
import app.ui.boundedWidth
import app.ui.ThemedComponents.Companion.rememberContextConfig as rememberImageRequest

@Composable
fun BannerCard(
    banner: Banner.AdminBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    overlay: Boolean,
    iconLabel: IconLabelPair
) {
    val request = rememberImageRequest(banner.imageUrl, true)
    val icon = iconLabel.icon
    val boxModifier = modifier
        .boundedWidth(ListDimens.maxContentWidth)
        .background(AppColors.background, RectangleShape)
    // Background comes before padding, so its color fills the padded margin. Clickable comes
    // after, so only the inner image area responds to taps.
    ThemedComponents.LabeledComposable(
        request,
        null,
        boxModifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .aspectRatio(2.8583333f)
            .clickable(enabled = overlay, onClick = onClick),
        icon
    )
}
