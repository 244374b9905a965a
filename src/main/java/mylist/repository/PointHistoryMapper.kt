/*
 * Converts a point history response into Histories, one History per entry, renaming fields:
 * nominal to label, itemName to detail, createdAt to source, getNum to count and useNum to index.
 */
package mylist.repository

import expiry.Histories
import jp.co.ixralia.fril.network.response.v2.PointHistoryResultResponse

fun PointHistoryResultResponse.toPointHistory(): Histories {
    return Histories(
        histories = histories.map { h ->
            Histories.History(
                label = h.nominal,
                detail = h.itemName,
                source = h.createdAt,
                count = h.getNum,
                index = h.useNum
            )
        }
    )
}
