/*
 * Gson wrapper that reads the stock_display_units JSON array into a list of StockDisplayUnit.
 */
package app.itemdetail

import com.google.gson.annotations.SerializedName as JsonField

data class StockDisplayUnits(
  @JsonField("stock_display_units") val stockDisplayUnits: List<StockDisplayUnit>
)
