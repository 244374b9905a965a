/*
 * Groups a selling fee with its cashback amount, cashback rate and optional note.
 */
package app.itemdetail

data class SellingFee(
  val sellingFee: Int,
  val cashbackFee: Int,
  val cashbackRate: Int,
  val note: String?
)
