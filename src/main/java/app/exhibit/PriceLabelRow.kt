/*
 * Draws a bold sales-commission label that takes the row's spare width. At the row's end it shows
 * the holder's salesCommissionFee in bold, formatted as yen with thousands grouping.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import java.text.DecimalFormat

//価格
internal class PriceLabelRow(private val detail: AlertStateHolder) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        val labelText = stringResource(R.string.label_sales_commission)
        Text(
            text = labelText,
            modifier = rowScope.run { Modifier.weight(1f, true) },
            fontWeight = FontWeight.Bold
        )
        val amount = detail.getFeeInfo.salesCommissionFee
        // The pattern groups thousands and rounds away any fraction, e.g. 1234 gives ¥1,234.
        val valueText = DecimalFormat("¥#,###")
            .format(amount)
        Text(
            text = valueText,
            fontWeight = FontWeight.Bold
        )
    }
}
