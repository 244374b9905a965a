/*
 * A sealed action type whose only case carries a SearchCondition.
 */
package app.search2

import app.search.SearchCondition

sealed interface SearchFilterAction {
  class ConditionAction(val condition: SearchCondition) : SearchFilterAction
}
