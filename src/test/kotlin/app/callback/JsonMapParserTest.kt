package app.callback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonMapParserTest {
    @Test
    fun aJsonObjectBecomesAMapWithoutItsNullValuesAndAnythingElseIsNull() {
        assertEquals(mapOf("id" to 3, "name" to "a"), JsonMapParser.parse("""{"id":3,"name":"a","gone":null}"""))
        assertNull(JsonMapParser.parse(null))
        assertNull(JsonMapParser.parse("[1,2]"))
        assertNull(JsonMapParser.parse("not json"))
    }
}
