package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * 在庫表示単位
 */
data class StockDisplayUnitsResponse(
        @JsonField("stock_display_units")
        val stockDisplayUnits: List<StockDisplayUnitResponse>
)
