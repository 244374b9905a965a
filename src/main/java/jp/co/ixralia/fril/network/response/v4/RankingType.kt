/*
 * Limits string values to up, no_change or down for lint checks; with SOURCE retention nothing is
 * checked while parsing.
 */
package jp.co.ixralia.fril.network.response.v4

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@StringDef(RankingType.UP, RankingType.NO_CHANGE, RankingType.DOWN)
annotation class RankingType {
    companion object {
        const val UP = "up"
        const val NO_CHANGE = "no_change"
        const val DOWN = "down"
    }
}
