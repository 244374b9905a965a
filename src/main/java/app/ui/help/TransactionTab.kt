/*
 * Enumerates the two transaction tabs, each pairing a title resource with an empty-message
 * resource; entry order decides which pager page shows each tab.
 */
package app.ui.help

import androidx.annotation.StringRes
import app.R

/**
 * 거래 조회 탭
 */
enum class TransactionTab(
    @param:StringRes val titleResId: Int,
    @param:StringRes val emptyMessageResId: Int
) {
    SELL(
        titleResId = R.string.help_qna_sell_list_title,
        emptyMessageResId = R.string.help_empty_sell
    ),
    PURCHASED(
        titleResId = R.string.help_qna_purchased_list_title,
        emptyMessageResId = R.string.help_empty_purchased
    );

    companion object
}
