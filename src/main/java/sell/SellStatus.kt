/*
 * Sale states, each with an Int value and a title string resource.
 */
package sell

import androidx.annotation.StringRes
import app.R

enum class SellStatus(val value: Int, @StringRes val titleResId: Int) {
    NOT_SOLD(0, R.string.sell_status_not_sold_out),
    SOLD(1, R.string.sell_status_sold_out)
}
