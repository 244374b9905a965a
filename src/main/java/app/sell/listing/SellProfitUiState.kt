/*
 * Holds the profit text to display, empty by default.
 */
package app.sell.listing

data class SellProfitUiState(
    val profit: String = "",
)
