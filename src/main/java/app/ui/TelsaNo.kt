/*
 * Composes an amount block: a bold formatted amount, an optional struck-through comparison amount,
 * a title and a breakdown, all measured and placed by TelsaNoMeasurePolicy. While loading, only
 * the amount text is emitted, stretched to full width under a placeholder modifier, so the policy
 * sees a single child. A positive adTotalPriceInt both tints the main amount with the accent color
 * and adds the comparison amount. On compact windows each text drops to a smaller font size.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.price.PriceFormatter
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.WindowSizeUtils
import jp.co.ixralia.fril.ui.components.placeholder

/**
 * Applied to the start, end and bottom of the whole layout; the top gets no padding.
 */
val PaddingDp = 4.dp
/**
 * A single identity object used as the layoutId tag, so the title and breakdown carry the same id.
 */
val ItemKey = Any()

@Composable
fun TelsaNoContent(
    telsaNoAmount: Int,
    telsaNoTitle: String,
    telsaNoBreakdown: String,
    modifier: Modifier = Modifier,
    adTotalPriceInt: Int = 0,
    isLoading: Boolean = false
) {
    // True for compact windows, where each text uses the next smaller font size than otherwise.
    val currentWindowSize = WindowSizeUtils.isCompact(
        WindowSizeUtils.windowSize()
    )
    val telsaNo = PriceFormatter.format(telsaNoAmount)
    Layout(
        content = {
            val amountSize = if (currentWindowSize) FontSizes.xLarge else FontSizes.xxLarge
            renderText(
                text = telsaNo,
                modifier = (if (isLoading) Modifier.fillMaxWidth(1.0f) else Modifier)
                    .placeholder(isLoading),
                color = if (adTotalPriceInt > 0) ColorPalette.accent else Color.Unspecified,
                fontSize = amountSize,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.fontFamily,
                maxLines = 1
            )
            if (!isLoading) {
                // Zero or a negative total skips the comparison price; for example, 0 shows only
                // the main amount in the default color.
                if (adTotalPriceInt > 0) {
                    // Content alpha 0.54 is provided only to the comparison price's composition.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        val label = stringResource(2131953012)
                        var keyword = PriceFormatter.format(adTotalPriceInt)
                        // The spoken description joins the resource label and the formatted price
                        // with no space, and is rebuilt only when either one changes.
                        val semantics = remember(label, keyword) {
                            LabelConcatBlock(label, keyword)
                        }
                        renderText(
                            text = keyword,
                            modifier = Modifier.semantics(false, semantics),
                            fontSize = FontSizes.small,
                            fontFamily = AppTypography.fontFamily,
                            textDecoration = TextDecoration.LineThrough,
                            maxLines = 1
                        )
                    }
                }
                // An empty title or breakdown adds no child at all rather than an empty Text,
                // which changes the child count the policy sees.
                if (telsaNoTitle.length > 0) {
                    Text(
                        text = telsaNoTitle,
                        modifier = Modifier.layoutId(ItemKey),
                        color = ColorPalette.secondaryText,
                        fontSize = if (currentWindowSize) FontSizes.small else FontSizes.medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                if (telsaNoBreakdown.length > 0) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(
                            text = telsaNoBreakdown,
                            modifier = Modifier.layoutId(ItemKey),
                            fontSize = if (currentWindowSize) FontSizes.medium else FontSizes.large
                        )
                    }
                }
            }
        },
        modifier = modifier.padding(start = PaddingDp, end = PaddingDp, bottom = PaddingDp),
        measurePolicy = TelsaNoMeasurePolicy
    )
}

