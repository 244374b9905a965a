/*
 * Immutable cash-back display state: rate 0, empty fee text, hidden and color 0 by default.
 */
package app.sell.listing

import androidx.annotation.ColorRes

data class CashBackUiState(
    val cashBackRate: Int = 0,
    val cashBackFee: String = "",
    val cashBackVisibility: Boolean = false,
    @ColorRes val cashBackFeeColor: Int = 0
)
