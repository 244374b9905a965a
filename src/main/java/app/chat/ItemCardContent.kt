/*
 * Lays out the inside of an item tile within its parent Box: a full-size image, a top row with the
 * brand label and PR tag, and a bottom row with the title, price and like button. The rows share
 * the parent Box, so the bottom row is pinned with align while the top row stays at the default
 * top-start. Like toggles go straight to onLikedChange; tile clicks are handled by the caller's
 * Box.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.price.PriceFormatter
import jp.co.ixralia.fril.ui.components.LikeIcon
import app.itemdetail.SearchResultItem
import app.theme.ColorPalette
import app.theme.ListDimens

@Composable
fun BoxScope.ItemCardContent(
    item: SearchResultItem,
    onLikedChange: (liked: Boolean) -> Unit,
) {
    // The request loads item.imageUrl and fades the image in over 300 ms once it arrives.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(item.imageUrl)
        .crossfade(300)
        .build()

    // It is declared first so the rows below draw on top of it; the placeholder colour shows while
    // the image loads.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = ColorPainter(ColorPalette.imagePlaceholder),
    )

    // 画像上部: ラベルとタグ
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // fill = false lets a short label keep its own width, while a long one shrinks instead of
        // pushing the PR tag off the tile.
        Box(modifier = Modifier.weight(1f, fill = false)) {
            val brandName = item.brandName
            if (brandName != null) {
                // The brand label is hidden for sold-out items and for empty names, which leaves
                // the space blank.
                if (!item.isSoldOut && brandName.isNotEmpty()) {
                    ItemLabel(text = brandName)
                }
            }
        }
        Box(contentAlignment = Alignment.TopEnd) {
            // The PR tag appears whenever the item carries PR info, whatever its contents.
            if (item.prInfo != null) {
                Text(
                    text = stringResource(2131952960),
                    modifier = Modifier
                        .background(ColorPalette.overlayBackground)
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
        }
    }

    // 画像下部: タイトル・価格といいね
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomStart)
            .drawBehind(remember { DrawBehindBackground() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The enclosing row is painted with the bottom gradient by a DrawBehindBackground held in
        // remember, so one instance serves every recomposition. This column uses weight 1f without
        // fill, so it shrinks to leave room for the 40dp like icon.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .background(ColorPalette.overlayBackground)
                .padding(4.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Title and price share this style. The shadow blur is a Dp value from ListDimens,
            // converted to pixels because Shadow takes pixels.
            val textStyle = LocalTextStyle.current.copy(
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                shadow = Shadow(
                    color = ColorPalette.textShadow,
                    blurRadius = with(LocalDensity.current) { ListDimens.textShadowBlurRadius.toPx() },
                ),
            )
            // A missing discount counts as 0. Only a positive amount, such as 100, switches the
            // title to redeemText; otherwise the name is shown.
            val title = if ((item.discount?.discountAmount ?: 0) > 0) item.redeemText else item.name
            // If the chosen title is null, only the price line is shown.
            if (title != null) {
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            Text(
                text = PriceFormatter.format(item.price),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
        LikeIcon(
            liked = item.isLiked,
            onLikedChange = onLikedChange,
            modifier = Modifier.size(40.dp)
        )
    }
}
