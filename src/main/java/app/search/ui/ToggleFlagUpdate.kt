/*
 * Flips anonymousShipping: true becomes null, and null or false becomes true, so repeated toggles
 * alternate between true and null.
 */
package app.search.ui

import app.search.SearchCondition

// Toggles anonymousShipping between true and null
class ToggleFlagUpdate : (SearchCondition) -> SearchCondition {
    override fun invoke(condition: SearchCondition): SearchCondition =
        condition.copy(
            anonymousShipping = if (condition.anonymousShipping == true) null else true,
        )
}
