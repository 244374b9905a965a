/*
 * Search history contract: remove and addRecent return the updated list in a Result, and
 * observeHistory streams the list.
 */
package app.search

import kotlinx.coroutines.flow.Flow

interface SearchHistoryStore {
    suspend fun remove(condition: SearchCondition): Result<List<SearchCondition>>
    suspend fun addRecent(condition: SearchCondition): Result<List<SearchCondition>>
    fun observeHistory():Flow<List<SearchCondition>>
    suspend fun clear(): Result<Unit>
}
