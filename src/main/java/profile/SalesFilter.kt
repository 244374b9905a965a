/*
 * Lists the two sales filters, each with its display string resource.
 */
package profile

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

enum class SalesFilter(
    @StringRes val strResId: Int
) {
    ALL(R.string.sales_all),
    SELL(R.string.sales_sell),
}
