/*
 * One stock keeping unit, identified by id and name, with a stock status type and a viewed stock
 * status string.
 */
package app.itemdetail

import java.io.Serializable

data class StockKeepingUnit(
  val id: Long,
  val name: String,
  val stockStatusType: String,
  val viewedStockStatus: String
) : Serializable
