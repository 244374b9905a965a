/*
 * Holds time-bounded rate and item-count settings; an empty list means no configuration, and
 * hasConfigs then returns false.
 */
package cashback

import java.util.Date

data class TorreLioBackConfigs(val torreLioBackConfigs: List<TorreLioBackConfig>) {
    /**
     * 設定がない場合はデフォルトコンストラクタを使う
     */
    constructor() : this(emptyList())

    data class TorreLioBackConfig(
        val startAt: Date,
        val endAt: Date,
        val torreLioBackRate: Float,
        val itemCount: Int,
    )

    fun hasConfigs(): Boolean = torreLioBackConfigs.size > 0
}
