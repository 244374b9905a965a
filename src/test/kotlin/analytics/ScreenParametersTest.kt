/*
 * Checks the parameters a search-result screen sends as strings keyed by name. The screen is built
 * with keyword bag, lower price 1000, sort newest and ratio 40.
 */
package analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenParametersTest {

    private fun GA4Screen.values() =
        parameters.associate { it.key to (it as EventParameter.StringParameter).value }

    private fun searchResult(anonymous: Boolean?, vertical: Boolean) = SearchResultScreen(
        "keyword", null, "bag", null, null, null, null, null, 1000, null,
        null, null, null, anonymous, false, null, "newest", vertical, 40
    )

    @Test
    fun searchResultScreenSendsItsConditionsAsStrings() {
        // With both flags on, anonymous delivery is sent as "true" and the vertical layout picks
        // the _on display pattern. The unset upper price becomes an empty string.
        val values = searchResult(anonymous = true, vertical = true).values()
        assertEquals("bag", values["search_keyword"])
        assertEquals("1000", values["search_price_from"])
        assertEquals("", values["search_price_to"])
        assertEquals("true", values["search_anonymous_delivery"])
        // false is sent like "not set"
        assertEquals("", values["search_include_shipping_cost"])
        assertEquals("search_result_category_vertical_layout_on", values["display_pattern"])
        assertEquals("40", values["category_vertical_items_ratio"])
    }
}
