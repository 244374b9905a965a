/*
 * Stacks the fee rows in order. The quantity and price row always comes first. The note text
 * appears only when hasFeeNote is set. The summary row appears only when featureNames is above
 * zero. Each row class is invoked inside VerticalCenterAlignedRow's scope.
 */
package app.exhibit

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource

internal class PriceSection(private val detail: AlertStateHolder) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        VerticalCenterAlignedRow {
            QuantityPriceRow(detail)(this, currentComposer, 0)
        }
        if (detail.getFeeInfo.hasFeeNote) {
            Text(
                text = stringResource(2131953108),
            )
        }
        // A count of zero or less hides the summary row.
        if (detail.getFeeInfo.featureNames > 0) {
            VerticalCenterAlignedRow {
                PriceSummaryRow(detail)(this, currentComposer, 0)
            }
        }
    }
}
