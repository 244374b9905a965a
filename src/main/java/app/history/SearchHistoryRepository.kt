/*
 * Stores search history in a DataStore as a list of SearchCondition, newest first, and exposes it
 * as a Flow. Each write runs inside updateData and returns a Result, while cancellation is
 * rethrown.
 */
package app.history

import androidx.datastore.core.DataStore
import app.search.SearchCondition
import app.search.SearchHistoryStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException

class SearchHistoryRepository(
    val dataStore: DataStore<List<SearchCondition>>
) : SearchHistoryStore {
    override suspend fun remove(condition: SearchCondition): Result<List<SearchCondition>> {
        return try {
            // The new stored list is whatever SearchKeywordRemover returns for the current one.
            val result = dataStore.updateData { SearchKeywordRemover(condition)(it) }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun addRecent(condition: SearchCondition): Result<List<SearchCondition>> {
        // Nothing is written here, and the current list is returned as it is.
        if (condition.isEmpty) {
            return Result.success(dataStore.data.first())
        }
        return try {
            val result = dataStore.updateData { history ->
                val currentList = history.toMutableList()
                val sameKeywordIndex =
                    currentList.indexOfFirst { it.query == condition.query }
                if (sameKeywordIndex >= 0) {
                    //重複するキーワードがあれば削除
                    currentList.removeAt(sameKeywordIndex)
                } else if (currentList.size == 20) {
                    //重複するキーワードがなくて履歴が上限の場合は古い履歴を削除
                    currentList.removeAt(currentList.lastIndex)
                }
                currentList.add(0, condition)
                currentList
            }
            Result.success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun observeHistory(): Flow<List<SearchCondition>> = dataStore.data

    override suspend fun clear(): Result<Unit> {
        return try {
            dataStore.updateData { emptyList() }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
