/*
 * Maps one JSON stock keeping unit, with its id, name and two stock status strings, and supports
 * Java serialization.
 */
package jp.co.ixralia.fril.network.response.v4

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

data class StockKeepingUnitResponse(
    @JsonField("id") val id: Long,
    @JsonField("name") val name: String,
    @JsonField("stock_status_type") val stockStatusType: String,
    @JsonField("viewed_stock_status") val viewedStockStatus: String,
) : Serializable
