package app.ui

import B0.i4_2
import B0.s0_2
import F1.F_2
import G0.B_2
import Z0.n0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.WindowSizeUtils
import jp.co.ixralia.fril.ui.components.placeholder

/**
 * Start, end and bottom padding all share this one value.
 */
val PaddingDp = 4.dp
/**
 * A single shared key tags the title and breakdown, so the measure policy cannot tell them apart
 * by id.
 */
val ItemKey = Any()

@Composable
fun TelsaNoContent(
    telsaNoAmount: Int,
    telsaNoTitle: String,
    telsaNoBreakdown: String,
    modifier: Modifier = Modifier,
    adTotalPriceInt: Int = 0,
    isNoSales: Boolean = false
) {
    // Compact windows get one step smaller font sizes for the amount, title and breakdown.
    val currentWindowSize = WindowSizeUtils.isCompact(
        WindowSizeUtils.windowSize()
    )
    val telsaNo = Gc.g_2.a(telsaNoAmount)
    // Child order depends on the flags: the amount always comes first, then the optional price,
    // title and breakdown, so the measure policy must not rely on fixed positions.
    Layout(
        content = {
            val amountSize = if (currentWindowSize) FontSizes.xLarge else FontSizes.xxLarge
            renderText(
                text = telsaNo,
                modifier = (if (isNoSales) androidx.compose.foundation.layout.i_2.e(Modifier, 1.0f) else Modifier)
                    .placeholder(isNoSales),
                color = if (adTotalPriceInt > 0) ColorPalette.accent else n0_2.g,
                fontSize = amountSize,
                fontWeight = F_2.i,
                fontFamily = AppTypography.fontFamily,
                maxLines = 1
            )
            if (!isNoSales) {
                // A price of zero or less shows no price line and leaves the amount in the default
                // color instead of the accent.
                if (adTotalPriceInt > 0) {
                    B_2.a(s0_2.a_5.b(0.54f)) {
                        val label = w1.g_2.a(2131953012)
                        var keyword = Gc.g_2.a(adTotalPriceInt)
                        // The semantics block is rebuilt only when the label or formatted price
                        // changes; its label is the label and price joined with no separator.
                        val semantics = remember(label, keyword) {
                            LabelConcatBlock(label, keyword)
                        }
                        renderText(
                            text = keyword,
                            modifier = y1.o_2.b(Modifier, false, semantics),
                            fontSize = FontSizes.small,
                            fontFamily = AppTypography.fontFamily,
                            textDecoration = L1.i_2.d,
                            maxLines = 1
                        )
                    }
                }
                // Empty title or breakdown strings add no child at all.
                if (telsaNoTitle.length > 0) {
                    i4_2.b(
                        text = telsaNoTitle,
                        modifier = Modifier.layoutId(ItemKey),
                        color = ColorPalette.secondaryText,
                        fontSize = if (currentWindowSize) FontSizes.small else FontSizes.medium,
                        overflow = 2,
                        maxLines = 1
                    )
                }
                if (telsaNoBreakdown.length > 0) {
                    B_2.a(s0_2.a_5.b(0.54f)) {
                        i4_2.b(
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
