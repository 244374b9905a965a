package app.common2

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateAndHashtagTest {
    private class Holder(handle: SavedStateHandle) {
        var count: Int by handle.savedStateProperty("count", 3)
    }

    @Test
    fun aMissingOrNullValueReadsAsTheDefault() {
        val handle = SavedStateHandle()
        val holder = Holder(handle)
        assertEquals(3, holder.count)
        holder.count = 7
        assertEquals(7, Holder(handle).count)
        handle["count"] = null
        assertEquals(3, holder.count)
    }

    @Test
    fun hashtagsWithEmojiAreDropped() {
        val tags = "sale #shoes and #\uD83C\uDF63sushi #bag".findHashtags().map { it.value }.toList()
        assertEquals(listOf("#shoes", "#bag"), tags)
    }
}
