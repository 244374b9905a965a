/*
 * Draws one row of a label and a price. The label is bold and fills the leftover width; the price
 * is bold and comes from PriceFormatter applied to the item's shippingMethod. It needs a RowScope
 * from the caller for the weight.
 */
package app.exhibit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.format.PriceFormatter

internal class DetailRowsLayout(
    private val detail: SalesFormState
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // weight(1f, true) takes all spare width, so the price Text that follows sits at the row's
        // end.
        Text(
            text = stringResource(2131953260),
            modifier = rowScope.run { Modifier.weight(1f, true) },
            fontWeight = FontWeight.Bold
        )
        val formatter = PriceFormatter
        val price = formatter.format(detail.getItem.shippingMethod)
        Text(
            text = price,
            fontWeight = FontWeight.Bold
        )
    }
}
