package jp.co.ixralia.fril.ui.search

/** Bus events about saved search conditions that the results screen follows. */
data object SavedSearchesChanged

data class SavedSearchConditionMaxUpdated(val maxCount: Int)
