/*
 * Applies a condition from detail search, flagged as a detail search, with CapturedValueMapper as
 * the transform.
 */
package jp.co.ixralia.fril.ui.search

import app.search.SearchCondition
import app.search.ui.CapturedValueMapper

class SearchConditionHandler(
    private val receiver: SearchViewModel
) : (SearchCondition) -> Unit {

    override fun invoke(condition: SearchCondition) {
        receiver.applyCondition(
            isDetailSearch = true,
            transform = CapturedValueMapper(condition)
        )
    }
}
