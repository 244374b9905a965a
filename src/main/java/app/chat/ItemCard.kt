/*
 * Draws one square, clickable product tile. ItemCard sets up the frame, the sold-out ribbon and
 * white content colours, then hands the image and overlays to ItemCardContent inside its Box
 * scope. ItemLabel is the small icon-and-text badge used on the tile, and OverlayBrush is the
 * gradient that DrawBehindBackground uses.
 */
package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.ixralia.fril.ui.components.drawRibbon
import app.itemdetail.SearchResultItem
import app.theme.ColorPalette

/**
 * Fades from fully transparent at the top to translucent black at the bottom, which darkens the
 * area behind the bottom texts.
 */
val OverlayBrush = Brush.verticalGradient(listOf(Color.Transparent, Color(0x40000000)))

@Composable
fun ItemCard(
    item: SearchResultItem,
    onClick: () -> Unit,
    onLikedChange: (liked: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // aspectRatio(1f) makes the height equal to the width the grid cell provides, so every tile is
    // square.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clickable(role = Role.Button, onClick = onClick)
            .run {
                // 売り切れの場合はリボンを表示
                if (item.isSoldOut) {
                    // drawRibbon is chained only for sold-out items; the else branch returns the
                    // modifier chain unchanged.
                    drawRibbon(text = stringResource(2131953313))
                } else this
            }
    ) {
        // White at full alpha becomes the default for Text and for the icon tint in ItemLabel, so
        // the overlays stand out on top of photos.
        CompositionLocalProvider(
            LocalContentColor provides Color.White,
            LocalContentAlpha provides 1f,
        ) {
            ItemCardContent(item, onLikedChange)
        }
    }
}

/**
 * アイテム上に表示されるラベル
 */
@Composable
fun ItemLabel(text: String) {
    Row(
        modifier = Modifier
            .background(ColorPalette.labelBackground)
            .padding(start = 2.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint reads LocalContentColor, so the icon follows the white that ItemCard provides.
        Image(
            painter = painterResource(2131231047),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            colorFilter = ColorFilter.tint(LocalContentColor.current),
        )
        Text(
            text = text,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
