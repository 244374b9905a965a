/*
 * Tests DraftRepository2, which keeps one guest draft in a DataStore and stores copies of the
 * draft's photo files. MemoryStore implements DataStore over a MutableStateFlow, so an update
 * applies at once and data always shows the latest value.
 */
package app.draft2

import androidx.datastore.core.DataStore
import app.itemdetail.ItemDraft
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DraftRepository2Test {
    private class MemoryStore(initial: GuestDraft) : DataStore<GuestDraft> {
        val state = MutableStateFlow(initial)
        override val data: Flow<GuestDraft> = state
        override suspend fun updateData(transform: suspend (t: GuestDraft) -> GuestDraft) =
            transform(state.value).also { state.value = it }
    }

    /**
     * Builds a guest draft that varies only in its image paths.
     */
    private fun draft(images: List<String>) =
        ItemDraft(title = "guest", description = "", price = 500, images = images)

    @Test
    fun aGuestDraftIsStoredWithCopiesOfItsPhotosAndNotAtAllWhenACopyFails() = runBlocking {
        val repository = DraftRepository2(RuntimeEnvironment.getApplication(), MemoryStore(GuestDraft.EMPTY))
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }

        // The second path names no file, so its copy fails and save returns a failure. getDraft
        // must then still be null, not a draft holding one photo.
        assertTrue(repository.save(draft(listOf(photo.path, "/missing/photo.jpg"))).isFailure)
        assertNull(repository.getDraft())

        val other = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        repository.save(draft(listOf(other.path))).getOrThrow()
        // The stored draft points at the copy, not the temp file; single() also checks that just
        // one image was kept.
        val copy = File(repository.getDraft()!!.images.single())
        // The copies go into a directory named guest_draft.
        assertEquals("guest_draft", copy.parentFile!!.name)
        assertEquals("jpeg", copy.readText())
    }

    @Test
    fun aStoredGuestDraftSavedAgainKeepsItsPhotos() = runBlocking {
        val repository = DraftRepository2(RuntimeEnvironment.getApplication(), MemoryStore(GuestDraft.EMPTY))
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        repository.save(draft(listOf(photo.path))).getOrThrow()

        // Saving the stored draft again passes in paths that are already the copies, and the photo
        // must still read back intact.
        repository.save(repository.getDraft()!!).getOrThrow()
        assertEquals("jpeg", File(repository.getDraft()!!.images.single()).readText())
    }
}
