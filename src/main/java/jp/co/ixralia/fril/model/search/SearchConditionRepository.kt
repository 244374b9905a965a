package jp.co.ixralia.fril.model.search

import app.paging.ValueSource
import app.search.SearchCondition

/**
 * Stores saved search conditions; every write is a suspend call, so callers must run it from a
 * coroutine.
 */
interface SearchConditionRepository : ValueSource<Unit> {
    suspend fun saveSearchCondition(searchCondition: SearchCondition, maxCount: Int, maxDataCount: Long)

    suspend fun updateSearchCondition(searchCondition: SearchCondition, index: Int)

    suspend fun removeSearchCondition(searchCondition: SearchCondition)

    suspend fun deleteSearchCondition(index: Int, maxCount: Long)

    suspend fun updateSearchConditionIndex(index: Int, id: Long?)

    suspend fun deleteConditionById(id: Long)

    suspend fun deletePastSearchConditions()

    suspend fun clearSearchConditions()

    suspend fun setSearchHistoryVisible(visible: Boolean)

    suspend fun setSearchHistoryEnabled(enabled: Boolean)

    /**
     * Thrown as a signal that the stored condition limit has been reached; it carries no message.
     */
    class MaxSearchConditionCountException : Exception()
}
