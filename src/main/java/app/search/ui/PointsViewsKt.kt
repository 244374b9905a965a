/*
 * Compose views that show a points amount with an optional label, a discount badge and a title
 * with a subtitle. PointsSummary is the entry point. It stacks a weighted column, holding either
 * an IconLabel or a spacer above the formatted points drawn by ColoredText. Below that come a
 * DiscountBadge when discountBadge is positive, then TitleAndSubtitle when telsaNoTitle is
 * non-empty. The single discountBadge check both shows the badge and switches the points color, so
 * the two always agree.
 */
@file:JvmName("PointsViewsKt")

package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.TitleSubtitleMeasurePolicy
import app.icons.superkangenIcon
import app.price.PriceFormatter
import app.ui.DefaultHolder
import app.itemdetail.Discount
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.FontSizes
import java.text.DecimalFormat

/**
 * Draws the icon and text on the accent background, taking their color from LocalContentColor, so
 * the caller decides it; PointsSummary provides white at full alpha.
 */
@Composable
fun IconLabel(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .background(ColorPalette.accent)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon follows the current content color.
        Image(
            imageVector = DefaultHolder.superkangenIcon,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            colorFilter = ColorFilter.tint(LocalContentColor.current),
        )
        // No explicit color is passed, so the text also follows LocalContentColor, and any
        // overflow is cut to one ellipsized line.
        Text(
            text = text,
            fontSize = FontSizes.smallSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Each child is emitted only when its string is non-empty, so TitleSubtitleMeasurePolicy gets
 * zero, one or two measurables, with the title always before the subtitle.
 */
@Composable
fun TitleAndSubtitle(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Layout(
        content = {
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = ColorPalette.accent,
                    fontSize = FontSizes.titleSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (subtitle.isNotEmpty()) {
                // Material Text without a color combines LocalContentColor with this alpha, which
                // dims the subtitle against the accent-colored title.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(
                        text = subtitle,
                        fontSize = FontSizes.smallSize,
                    )
                }
            }
        },
        modifier = modifier,
        measurePolicy = TitleSubtitleMeasurePolicy,
    )
}

/**
 * JvmName pins the JVM method name; the icon and the text share the given color.
 */
@Composable
@JvmName("ColoredText")
fun ColoredText(text: String, color: Color) {
    Row(verticalAlignment = Alignment.Bottom) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Icon(
                imageVector = DefaultHolder.superkangenIcon,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = color,
            )
        }
        // Inside a Bottom-aligned row, alignByBaseline aligns this text by its baseline. The
        // explicit fontSize and fontFamily take precedence over the h6 style.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 2.dp)
                .alignByBaseline(),
            color = color,
            fontSize = FontSizes.bodySize,
            fontFamily = AppTypography.fontFamily,
            style = MaterialTheme.typography.h6,
        )
    }
}

@Composable
fun PointsSummary(
    isPositive: Boolean,
    text: String?,
    points: Int,
    telsaNoTitle: String,
    telsaNoBreakdown: String,
    modifier: Modifier = Modifier,
    discountBadge: Int,
    discount: Discount?,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets this column take the row's remaining width.
            Column(modifier = Modifier.weight(1f)) {
                // The label is only shown for non-positive entries with a text.
                if (!isPositive && !text.isNullOrEmpty()) {
                    // The label case gets 8dp of top space and the plain case 4dp.
                    Spacer(modifier = Modifier.height(8.dp))
                    CompositionLocalProvider(
                        LocalContentColor provides Color.White,
                        LocalContentAlpha provides 1f,
                    ) {
                        // text is smart-cast to String here because isNullOrEmpty returned false.
                        IconLabel(text = text)
                    }
                } else {
                    Spacer(modifier = Modifier.height(4.dp))
                }

                // The pattern groups by thousands with the default locale's separator, for example
                // 1234567 becomes "1,234,567" in an English locale.
                val formattedPoints = DecimalFormat("#,###").format(points)
                // Any positive discountBadge, for example 1, selects the highlight color; 0 or a
                // negative value selects textDefault.
                ColoredText(
                    formattedPoints,
                    if (discountBadge > 0) ColorPalette.highlight else ColorPalette.textDefault
                )
            }
        }

        // A non-null discount is ignored when discountBadge is 0 or below, because the badge is
        // not composed.
        if (discountBadge > 0) {
            Spacer(modifier = Modifier.height(2.dp))
            DiscountBadge(discountBadge, discount)
            // This gap is added only when a title follows, so the badge is not followed by a
            // trailing space.
            if (telsaNoTitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
            }
        }

        // telsaNoBreakdown is shown only together with a non-empty title; an empty breakdown
        // leaves just the title.
        if (telsaNoTitle.isNotEmpty()) {
            TitleAndSubtitle(telsaNoTitle, telsaNoBreakdown)
        }
    }
}

/**
 * Shows value formatted by PriceFormatter and struck through, followed by a rate tag when discount
 * is non-null.
 */
@Composable
fun DiscountBadge(value: Int, discount: Discount?, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The resource label is concatenated directly with the formatted value to build the
        // accessibility description, with no separator between them.
        val label = stringResource(2131953012)
        val formattedPoint = PriceFormatter.format(value)
        // Struck-through value before the discount rate.
        Text(
            text = formattedPoint,
            modifier = Modifier
                .semantics { contentDescription = label + formattedPoint }
                .padding(top = 1.dp),
            color = ColorPalette.textDefault,
            fontSize = FontSizes.titleSize,
            textDecoration = TextDecoration.LineThrough,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.width(4.dp))

        discount?.let {
            // For example, a discountRate of 20 renders "20%OFF". softWrap false keeps the tag on
            // one line and ellipsizes it instead of wrapping.
            Text(
                text = "${it.discountRate}%OFF",
                modifier = Modifier
                    .background(ColorPalette.badgeBackground)
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = ColorPalette.badgeText,
                fontSize = FontSizes.smallSize,
                fontFamily = AppTypography.fontFamily,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                minLines = 1,
            )
        }
    }
}
