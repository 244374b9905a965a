/*
 * Replaces any incoming search condition with the fixed condition captured at construction.
 */
package app.search.ui

import app.search.SearchCondition

class CapturedValueMapper(
    val value: SearchCondition,
) : (SearchCondition) -> SearchCondition {
    override fun invoke(it: SearchCondition): SearchCondition = value
}
