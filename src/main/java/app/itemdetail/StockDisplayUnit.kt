/*
 * Gson maps the snake_case JSON keys, such as item_id, onto these fields; this class and its
 * StockKeepingUnit entries are both Serializable.
 */
package app.itemdetail

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class StockDisplayUnit(
  @JsonField("name") val name: String,
  @JsonField("img") val img: String,
  @JsonField("item_id") val itemId: Long,
  @JsonField("stock_keeping_units") val stockKeepingUnits: List<StockKeepingUnit>
) : Serializable
