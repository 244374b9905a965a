/*
 * Fills a row with a fixed label, then the rate from item.commissionState, then an optional badge.
 * Pushed to the row's end is either a notice text or the amount. Every value comes from
 * commissionState; showCaption only gates the badge.
 */
package app.listing2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sell.listing.PriceInputState

@Composable
fun RowScope.SummaryContent(
    item: PriceInputState,
    showCaption: Boolean,
) {
    Text(
        stringResource(2131953107),
        style = LocalTypography.current.i,
    )
    Text(
        item.commissionState.rate,
        Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
    )
    // The badge appears only when showCaption is true and the rate is non-empty, so an empty rate
    // string never gets a badge beside it.
    if (item.commissionState.rate.isNotEmpty() && showCaption) {
        Text(
            stringResource(2131953112),
            Modifier
                .padding(start = 8.dp)
                .background(ColorPalette.badgeBackground, RectangleShape)
                .padding(horizontal = 8.dp)
                .align(Alignment.CenterVertically),
            style = LocalTypography.current.l,
        )
    }
    // Weight 1f takes all leftover width, pushing the final text to the row's end.
    Spacer(Modifier.weight(1f))
    // When the notice flag is set, the notice replaces the amount rather than appearing beside it.
    if (item.commissionState.isNoticeShown) {
        Text(
            stringResource(2131952380),
            color = ColorPalette.accentText,
            textAlign = TextAlign.End,
            style = LocalTypography.current.l,
        )
    } else {
        Text(
            item.commissionState.amount,
            style = LocalTypography.current.i,
        )
    }
}
