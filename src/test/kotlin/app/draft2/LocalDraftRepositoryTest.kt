/*
 * Tests LocalDraftRepository over an in-memory DataStore of LocalDrafts. It covers the cap on
 * stored drafts, replacing a draft by its localDraftId, and deleting a draft together with its
 * image files.
 */
package app.draft2

import androidx.datastore.core.DataStore
import app.itemdetail.ItemDraft
import java.io.File
import jp.co.ixralia.fril.model.draft.LocalDraftRepository.MaxDraftException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDraftRepositoryTest {
    /**
     * updateData applies the transform to the current value and publishes the result, so getDrafts
     * sees every save at once.
     */
    private class MemoryStore(initial: LocalDrafts) : DataStore<LocalDrafts> {
        val state = MutableStateFlow(initial)
        override val data: Flow<LocalDrafts> = state
        override suspend fun updateData(transform: suspend (t: LocalDrafts) -> LocalDrafts) =
            transform(state.value).also { state.value = it }
    }

    private fun draft(id: String, title: String = id, images: List<String> = emptyList()) =
        ItemDraft(localDraftId = id, title = title, description = "", price = 300, images = images)

    @Test
    fun theTwentyFirstDraftIsRefusedButAStoredOneIsStillReplaced() = runBlocking {
        // Twenty drafts, d1 to d20, fill the store to its limit.
        val store = MemoryStore(LocalDrafts((1..20).map { draft("d$it") }, ""))
        val repository = LocalDraftRepository(RuntimeEnvironment.getApplication(), store)

        // A draft with a new id is refused at 20 drafts with MaxDraftException.
        assertTrue(repository.save(draft("d21")).exceptionOrNull() is MaxDraftException)
        // d5's id is already stored, so this save replaces that draft even at the limit.
        repository.save(draft("d5", title = "edited")).getOrThrow()

        val drafts = repository.getDrafts().getOrThrow()
        assertEquals(20, drafts.size)
        // Index 4 holds d5, so the replaced draft must keep its position in the list.
        assertEquals("edited", drafts[4].title)
    }

    @Test
    fun deletingADraftRemovesItsImageFiles() = runBlocking {
        val image = File.createTempFile("draft", ".jpg")
        val store = MemoryStore(LocalDrafts(listOf(draft("a", images = listOf(image.path)), draft("b")), ""))
        val repository = LocalDraftRepository(RuntimeEnvironment.getApplication(), store)

        repository.delete("a").getOrThrow()

        assertEquals(listOf("b"), repository.getDrafts().getOrThrow().map { it.localDraftId })
        // Deleting draft a must also delete the file named in its images.
        assertFalse(image.exists())
    }
}
