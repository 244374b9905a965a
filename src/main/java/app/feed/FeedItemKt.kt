/*
 * Composables that draw one feed row and its small label and stat pieces. renderPost lays out a
 * clickable row: the avatar from renderAvatar, the name, an optional line with renderBadge and
 * renderTransactionLabel, and an amount line followed by renderStats, which draws each count
 * through renderIconStat. A chevron closes the row and a divider follows it. All data arrives as
 * parameters and no state is kept. When a RemoteProxy or RefreshTimings is null, its colors fall
 * back to Color.Unspecified.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.icons.ChevronRightIcon
import app.icons.CommentIcon
import icons.EyeOutline
import app.icons.LikeIcon
import theme.AppFonts
import app.theme.ColorPalette
import app.theme.FontSizes
import ui.AppIcons
import ui.LabelText

/** Outlined badge; nothing is drawn when the badge has no label text. */
@Composable
fun renderBadge(badge: RemoteProxy?, modifier: Modifier = Modifier) {
    // stringResource is called only for a non-null badge, so a null badge yields an empty string
    // and the check below skips drawing.
    val text = badge?.let { stringResource(it.labelRes) } ?: ""
    if (text.isNotEmpty()) {
        val style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
        Text(
            text = text,
            modifier = modifier
                .border(2.dp, badge?.borderColor ?: Color.Unspecified)
                .padding(horizontal = 4.dp, vertical = 3.dp),
            color = badge?.textColor ?: Color.Unspecified,
            style = style,
        )
    }
}

/**
 * One feed row built only from its parameters. The caller's modifier and the white background wrap
 * the whole column, but onClick is attached to the inner row alone, so the divider is not
 * clickable.
 */
@Composable
fun renderPost(
    name: String,
    imageUrl: String,
    amount: Int,
    likeCount: String,
    commentCount: String,
    showStatusOverlay: Boolean,
    badge: RemoteProxy?,
    transactionLabelText: String,
    labelColors: RefreshTimings?,
    viewCount: String,
    showViewCount: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.background(Color.White)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = dimensionResource(2131165411)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this block all the width left after the chevron and the 8 dp gap,
            // so the chevron stays at the end even with a long name.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                renderAvatar(imageUrl, showStatusOverlay)
                Column(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = name,
                        fontSize = FontSizes.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The badge row and its spacing are left out when there is no badge and the
                    // transaction text is empty. Each child still checks its own text and draws
                    // nothing when that text is empty.
                    if (badge != null || transactionLabelText.isNotEmpty()) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            renderBadge(badge)
                            renderTransactionLabel(transactionLabelText, labelColors)
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The amount is passed as the format argument of a string resource.
                        // weight(1f) lets it take the free width and cut off with an ellipsis, so
                        // renderStats keeps its full width on the right.
                        Text(
                            text = stringResource(2131953013, amount),
                            modifier = Modifier
                                .alignByBaseline()
                                .weight(1f)
                                .fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.Default,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        renderStats(likeCount, commentCount, viewCount, showViewCount)
                    }
                }
            }
            Icon(
                imageVector = ChevronRightIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
        // The divider starts at the same inset as the row's horizontal padding, so it lines up
        // with the content rather than the screen edge.
        HorizontalDivider(modifier = Modifier.padding(start = dimensionResource(2131165411)))
    }
}

/**
 * Draws one 16 dp icon with its count text 2 dp to the right, in labelLarge style with the app
 * font.
 */
@Composable
fun renderIconStat(icon: ImageVector, text: String, contentDescription: String?) {
    // Merging descendants makes accessibility services read the icon description and the count as
    // a single element.
    Row(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 2.dp),
            style = MaterialTheme.typography.labelLarge.copy(fontFamily = AppFonts.Default),
        )
    }
}

/** Thumbnail with an optional status strip along its bottom edge. */
@Composable
fun renderAvatar(imageUrl: String, showStatusOverlay: Boolean) {
    Box {
        // Coil loads the URL and fades the image in when it arrives.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(2131165426))
                .clip(RoundedCornerShape(2.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // The strip is declared after the image inside the Box, so it draws on top. It is pinned
        // to the bottom-left corner and is 20 dp tall.
        if (showStatusOverlay) {
            Row(
                modifier = Modifier
                    .width(dimensionResource(2131165426))
                    .height(20.dp)
                    .align(Alignment.BottomStart)
                    .background(ColorPalette.Overlay),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is tinted white so it stands out on the overlay color.
                Icon(
                    painter = painterResource(2131231047),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    tint = Color.White,
                )
                LabelText(
                    text = stringResource(2131953250),
                    modifier = Modifier
                        .padding(start = 2.dp, end = 4.dp)
                        .padding(vertical = 3.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.Default,
                    ),
                )
            }
        }
    }
}

/**
 * Like and comment counts are always shown. The view count is added only when showViewCount is
 * true.
 */
@Composable
fun renderStats(likeCount: String, commentCount: String, viewCount: String, showViewCount: Boolean) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Like and comment icons get string-resource content descriptions, which are merged with
        // their counts for accessibility.
        renderIconStat(LikeIcon, likeCount, stringResource(2131952427))
        renderIconStat(CommentIcon, commentCount, stringResource(2131951852))
        if (showViewCount) {
            // A null description means only the count text is announced for this stat.
            renderIconStat(AppIcons.EyeOutline, viewCount, null)
        }
    }
}

/** Bordered, filled label; nothing is drawn for an empty text. */
@Composable
fun renderTransactionLabel(
    transactionLabelText: String,
    labelColors: RefreshTimings?,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.labelLarge.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.Default,
    ),
) {
    // Unlike renderBadge, this needs no string lookup. The text arrives ready, and an empty string
    // skips the whole label.
    if (transactionLabelText.isNotEmpty()) {
        Text(
            text = transactionLabelText,
            modifier = modifier
                .border(2.dp, labelColors?.borderColor ?: Color.Unspecified)
                .background(labelColors?.backgroundColor ?: Color.Unspecified)
                .padding(horizontal = 6.dp, vertical = 3.dp),
            color = labelColors?.textColor ?: Color.Unspecified,
            style = style,
        )
    }
}
