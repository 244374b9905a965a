/*
 * Checks findHashtags: a tag whose text starts with an emoji is left out, while plain tags come
 * back in order.
 */
package app.common2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateAndHashtagTest {
    @Test
    fun hashtagsWithEmojiAreDropped() {
        val tags = "sale #shoes and #\uD83C\uDF63sushi #bag".findHashtags().map { it.value }.toList()
        assertEquals(listOf("#shoes", "#bag"), tags)
    }
}
