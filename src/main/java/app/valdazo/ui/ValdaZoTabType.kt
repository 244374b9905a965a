package app.valdazo.ui

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

/**
 * The tabs of the listed items screen, in page order: a tab's ordinal is its pager page.
 */
enum class ValdaZoTabType(private val status: String, @StringRes val titleResId: Int) {
    SELLING("selling", R.string.sell_status_not_sold_out),
    TRADING("all_sell", R.string.purchase_items_tab_purchasing),
    SOLD("sold", R.string.sell_status_sold_out);

    /** The status parameter that asks the sell items API for this tab's items. */
    fun apiValue(): String = status

    companion object {
        /** The tab shown on pager page [index]. */
        @JvmStatic
        fun fromIndex(index: Int): ValdaZoTabType = entries[index]
    }
}
