/*
 * Draws the listed-price label, with the fee note as its format argument, then the fee amount at
 * the row's end. The amount takes one of three forms: a fixed resource string when it is -1, the
 * formatted amount inside another resource when hasFeeNote is set, or the formatted amount alone.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.text.DecimalFormat

internal class QuantityPriceRow(private val detail: AlertStateHolder) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val labelText = stringResource(R.string.label_listed_price_primary, detail.getFeeInfo.note)
        Text(
            text = labelText,
            modifier = rowScope.run { Modifier.weight(1f, true) },
        )
        val feeInfo = detail.getFeeInfo
        val amount = feeInfo.feeAmount
        // -1 のときは金額の代わりに別の文言を表示する
        val valueText = if (amount == -1) {
            stringResource(2131952324)
        } else {
            // The same pattern serves both branches, e.g. 1500 becomes - ¥1,500, shown alone or
            // passed as the resource's argument.
            val formatter = DecimalFormat("- ¥#,###")
            if (feeInfo.hasFeeNote) {
                stringResource(2131953113, formatter.format(amount))
            } else {
                formatter.format(amount)
            }
        }
        Text(
            text = valueText,
        )
    }

}
