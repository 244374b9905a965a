/*
 * Summary value pairing an integer total with a return rate kept as text.
 */
package app.ui.state

data class TelsaNoSummaryUiState(
  val totalAmount: Int = 0,
  val returnRate: String = ""
)
