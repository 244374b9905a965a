/*
 * Stock display unit holding a name, image, item id and its stock keeping units, made Serializable
 * for Java serialization.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class StockDisplayUnitResponse(
    @JsonField("name") val name: String,
    @JsonField("img") val img: String,
    @JsonField("item_id") val itemId: Long,
    @JsonField("stock_keeping_units") val stockKeepingUnits: List<StockKeepingUnitResponse>
) : Serializable
