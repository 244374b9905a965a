/*
 * Reads a list of periods from rakuten_cash_back_configs, each with start and end Dates, a Float
 * rate and an item count. The list defaults to empty when that key is missing.
 */
package jp.co.ixralia.fril.network.response.v4

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField

class TorreLioBackConfigsResponse(
    @JsonField("rakuten_cash_back_configs")
    val torreLioBackConfigs: List<TorreLioBackConfig> = emptyList()
)  {
    class TorreLioBackConfig(
        @JsonField("start_at")
        val startAt: Date,
        @JsonField("end_at")
        val endAt: Date,
        @JsonField("rakuten_cash_back_rate")
        val torreLioBackRate: Float,
        @JsonField("item_count")
        val itemCount: Int
    )
}
