/*
 * Checks the search history repository against an in-memory DataStore, and the move of keywords
 * out of an old SQLite table. The first test fills the store with twenty conditions and reads the
 * store's state flow straight after each addRecent, so order and size can be asserted without
 * collecting the flow. The second test writes rows through the database helper. It then calls the
 * migration's shouldMigrate, migrate and cleanUp in the order DataStore calls a DataMigration's
 * methods.
 */
package app.history

import androidx.datastore.core.DataStore
import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.search.SearchCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchHistoryRepositoryTest {
    /**
     * Keeps the list in a MutableStateFlow; updateData applies the transform to the current value
     * and stores the result, so store.state shows each write at once.
     */
    private class MemoryStore(initial: List<SearchCondition>) : DataStore<List<SearchCondition>> {
        val state = MutableStateFlow(initial)
        override val data: Flow<List<SearchCondition>> = state
        override suspend fun updateData(transform: suspend (t: List<SearchCondition>) -> List<SearchCondition>) =
            transform(state.value).also { state.value = it }
    }

    /**
     * Builds a condition from its index alone, e.g. q(5) has query "q5"; the asserts rely on two
     * conditions with the same query comparing equal.
     */
    private fun q(i: Int) = SearchCondition(query = "q$i")

    @Test
    fun recentKeywordsMoveToTheFrontAndTheOldestDropsAtTwenty() = runBlocking {
        val store = MemoryStore((0 until 20).map(::q))
        val repository = SearchHistoryRepository(store)

        // q(5) already sits at index 5 of q0..q19, so re-adding it moves it to the front while the
        // others keep their order, and the size stays 20 with no duplicate kept.
        repository.addRecent(q(5)).getOrThrow()
        assertEquals(20, store.state.value.size)
        assertEquals(listOf(q(5), q(0), q(1)), store.state.value.take(3))

        // A new query added to a full list of 20 goes first and pushes the last entry, q(19), out.
        repository.addRecent(SearchCondition(query = "new")).getOrThrow()
        assertEquals(20, store.state.value.size)
        assertEquals("new", store.state.value.first().query)
        assertFalse(q(19) in store.state.value)

        // An empty condition writes nothing.
        assertEquals(store.state.value, repository.addRecent(SearchCondition()).getOrThrow())
    }

    @Test
    fun keywordsOfTheOldDatabaseAreMigratedNewestFirstAndTheFileIsDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        // Creates the old table through the helper so the database exists where the migration
        // looks for it; 'old' is inserted before 'newer'.
        SearchHistoryDbHelper(context).writableDatabase.use { db ->
            db.execSQL("CREATE TABLE keywords (_id INTEGER PRIMARY KEY, keyword TEXT)")
            db.execSQL("INSERT INTO keywords (keyword) VALUES ('old'), ('newer')")
        }
        val migration = SearchHistoryStore(context)
        // With the old table present, migration is wanted even when the current list is empty.
        assertTrue(migration.shouldMigrate(emptyList()))

        // Migrated keywords go after the entries already in the list, newest row first, so 'newer'
        // comes before 'old'.
        assertEquals(listOf(q(1), SearchCondition(query = "newer"), SearchCondition(query = "old")), migration.migrate(listOf(q(1))))
        // cleanUp removes the old database, after which shouldMigrate answers false.
        migration.cleanUp()
        assertFalse(migration.shouldMigrate(emptyList()))
    }
}
