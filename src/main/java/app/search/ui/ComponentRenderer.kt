@file:JvmName("SearchRowComposables")

package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.ChevronDownIcon
import app.icons.ChevronRightIcon
import app.icons.ChevronUpIcon
import app.search.Ranking
import app.theme.ColorPalette
import app.theme.ListDimens
import app.ui.DefaultHolder
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.ixralia.fril.R

/**
 * Renders a rank badge as a rounded container with centered content.
 * Top-3 positions also show an icon; every rank shows its number with an ordinal suffix.
 */
@Composable
fun RankBadge(
    rank: Int,
    modifier: Modifier = Modifier,
) {
    // 11, 12 and 13 take "th" despite ending in 1–3, so they are matched before the last-digit
    // rule; the last two digits are checked, so 111 or 112 also get "th".
    val displayText = when (rank % 100) {
        11, 12, 13 -> "${rank}th"
        else -> when (rank % 10) {
            // Suffix comes from the last digit: 21 gives "21st", 102 gives "102nd". A negative
            // rank gives a negative remainder and falls through to "th".
            1 -> "${rank}st"
            2 -> "${rank}nd"
            3 -> "${rank}rd"
            else -> "${rank}th"
        }
    }

    // Only ranks 1 to 3 get a distinct color; every other rank shares the default.
    val badgeColor = when (rank) {
        1 -> colorFirst
        2 -> colorSecond
        3 -> colorThird
        else -> colorDefault
    }

    // Same size and corner radius make the badge a 40dp circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(RoundedCornerShape(40.dp))
            .background(color = badgeColor),
        contentAlignment = Alignment.Center,
    ) {
        // Center content: icon for top-3 above the rank text.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Zero or negative ranks also pass this check and show the icon.
            if (rank <= 3) {
                Icon(
                    painter = painterResource(R.drawable.ic_rank),
                    contentDescription = null,
                    tint = Color.White,
                )
            }

            // Text is forced white to stay readable on every badge color.
            Text(
                text = displayText,
                style = MaterialTheme.typography.caption.copy(
                    color = Color.White,
                ),
            )
        }
    }
}

/**
 * Renders a ranking item row: rank badge, item texts with trend indicator,
 * and the item image when one is present.
 */
@Composable
fun ItemRow(
    rank: Int,
    item: Ranking.Item,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = ListDimens.baseSpacing)
            .padding(horizontal = ListDimens.rowMargin),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight lets the text side take the leftover width, so the optional image keeps its fixed
        // size at the end.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Rank badge.
            RankBadge(rank = rank)

            // Fixed gap between the badge and the texts, separate from the 16dp spacing of the
            // outer row.
            Spacer(Modifier.size(16.dp))

            // Item content: secondary text, then primary text with the trend arrow.
            Column {
                // 0.54 alpha renders the label as secondary text against the 0.87 title below.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(text = item.label ?: "")
                }

                Spacer(Modifier.size(2.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                        Text(text = item.title ?: "")
                    }

                    // Small gap between the title and the trend arrow.
                    Spacer(Modifier.size(4.dp))

                    // Trend indicator — arrow shape conveys direction independently from color.
                    TrendArrow(trendDirector = item.type)
                }
            }
        }

        // Item image.
        item.imageUrl?.let { url ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(url)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                placeholder = ColorPainter(ColorPalette.Primary),
            )
        }
    }
}

/**
 * Renders a trend direction arrow (down/flat/up) with color coding.
 */
@Composable
fun TrendArrow(
    trendDirector: String?,
    modifier: Modifier = Modifier,
) {
    // Any value that is neither DOWN nor NO_CHANGE, including an unknown string, shows as an up
    // arrow.
    val iconVector: ImageVector = when (trendDirector) {
        Ranking.Item.Trend.DOWN.type -> DefaultHolder.ChevronDownIcon

        Ranking.Item.Trend.NO_CHANGE.type -> DefaultHolder.ChevronRightIcon

        else -> DefaultHolder.ChevronUpIcon
    }

    // Must use the same branches as the arrow above so that shape and color always agree.
    val tintColor: Color = when (trendDirector) {
        Ranking.Item.Trend.DOWN.type -> ColorPalette.DOWN

        Ranking.Item.Trend.NO_CHANGE.type -> ColorPalette.FLAT

        else -> ColorPalette.UP
    }

    Icon(
        imageVector = iconVector,
        contentDescription = null,
        modifier = modifier.size(16.dp),
        tint = tintColor,
    )
}

/**
 * Also the size of the item image at the row's end.
 */
private val iconSize = 48.dp

/** Rank badge colors for first, second and third place and for all other ranks. */
private val colorFirst = Color(0xFFFCBF00) // Gold.
private val colorSecond = Color(0xFFBFC5CA) // Silver.
private val colorThird = Color(0xFFD79A82) // Bronze.
private val colorDefault = Color(0xFF384D67)
