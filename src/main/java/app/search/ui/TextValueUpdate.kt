package app.search.ui

import app.search.SearchCondition

// SearchCondition copy with new text query value
class TextValueUpdate(private val value: String) : (SearchCondition) -> SearchCondition {
    /**
     * Keeps every other field; an empty value still replaces the query.
     */
    override fun invoke(it: SearchCondition) = it.copy(query = value)
}
