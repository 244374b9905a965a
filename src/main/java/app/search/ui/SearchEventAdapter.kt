/*
 * Wraps each item section it is given in a filter-type-change ranking event and passes that to the
 * callback.
 */
package app.search.ui

import jp.co.ixralia.fril.ui.search.RankingEvent

class SearchEventAdapter(private val callback: (RankingEvent) -> Unit) : (ItemSection) -> Unit {
    override fun invoke(it: ItemSection) {
        callback(RankingEvent.FilterTypeChange(it))
    }
}
