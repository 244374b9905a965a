/*
 * Display values for the sales commission row, all defaulting to empty, zero or false.
 */
package app.sell.listing

data class SalesCommissionUiState(
    val salesCommission: String = "",
    val sellingFeeRate: String = "",
    val salesCommissionColor: Int = 0,
    val isError: Boolean = false,
)
