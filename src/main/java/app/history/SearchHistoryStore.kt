/*
 * Moves search keywords from the SQLite database into a DataStore-backed list of SearchCondition.
 * The migration runs whenever the database file exists. It appends the newest keyword rows by
 * descending _id, each as a SearchCondition with only query set. A read error other than
 * cancellation is logged, and whatever was gathered is returned. DataStore calls cleanUp after the
 * migrated data is written, and cleanUp deletes the file.
 */
package app.history

import android.content.Context
import androidx.datastore.core.DataMigration
import logging.Logger
import app.search.SearchCondition
import java.util.concurrent.CancellationException

class SearchHistoryStore(
    private val context: Context
) : DataMigration<List<SearchCondition>> {
    /**
     * True when the history database file exists; the currentData argument is not consulted.
     */
    override suspend fun shouldMigrate(currentData: List<SearchCondition>): Boolean =
        context.getDatabasePath("search_history.db").exists()

    override suspend fun migrate(
        currentData: List<SearchCondition>
    ): List<SearchCondition> {
        // Existing entries stay first and migrated keywords are appended after them.
        val result = currentData.toMutableList()
        SearchHistoryDbHelper(context).let { dbHelper ->
            try {
                // Only as many of the newest keywords as still fit into 20 entries are taken over.
                val cursor = dbHelper.readableDatabase.query(
                    TABLE_NAME_KEYWORDS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "$COLUMN_NAME_ID DESC",
                    (20 - currentData.size).toString()
                )
                // For example, with 5 stored conditions the limit is "15", so at most 15 rows are
                // added, newest first.
                cursor.use { cur ->
                    val index = cur.getColumnIndexOrThrow(COLUMN_NAME_KEYWORD)
                    while (cur.moveToNext()) {
                        val keyword = cur.getString(index)
                        val condition = SearchCondition(
                            query = keyword
                        )
                        result.add(condition)
                    }
                }
            } catch (e: Exception) {
                // Rows added before a failure remain in the result.
                if (e is CancellationException) throw e
                Logger.recordException(RuntimeException("Failed to migrate search history!", e))
            } finally {
                // Closing here also happens on failure, which releases the database before cleanUp
                // deletes the file.
                dbHelper.close()
            }
        }
        return result
    }

    override suspend fun cleanUp() {
        context.deleteDatabase("search_history.db")
    }

    companion object {
        private const val TABLE_NAME_KEYWORDS: String = "keywords"
        private const val COLUMN_NAME_KEYWORD: String = "keyword"
        private const val COLUMN_NAME_ID: String = "_id"
    }
}
