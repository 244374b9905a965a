/*
 * Shows a label built with featureNames as its format argument, weighted to fill the row. The
 * cashback fee sits at the row's end, written as a deduction.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.text.DecimalFormat

internal class PriceSummaryRow(private val detail: AlertStateHolder) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val state = detail.getFeeInfo
        val labelText =
            stringResource(R.string.labelsales_commission, state.featureNames.toString())
        // The minus sign is fixed text in the pattern, e.g. 500 gives - ¥500 and 12000 gives -
        // ¥12,000.
        val formatter = DecimalFormat("- ¥#,###")
        val price = formatter.format(state.cashbackFee)
        Text(
            text = labelText,
            modifier = rowScope.run { Modifier.weight(1f, true) },
        )
        Text(
            text = price,
        )
    }
}
