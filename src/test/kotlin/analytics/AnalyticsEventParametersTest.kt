/*
 * Checks the string parameters built for item taps and the screen attached to search-result and
 * generic click events. values() turns an event's parameter list into a key-to-string map, casting
 * each entry to a string parameter. A test therefore fails on any parameter of another kind. The
 * item carries a discount and two text parts that the click parameters read.
 */
package analytics

import app.itemdetail.Discount
import mylist.model.MyListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventParametersTest {

    private fun AnalyticsEvent.values() =
        parameters.associate { it.key to (it as EventParameter.StringParameter).value }

    private val item = MyListItem(
        timelineId = 1, itemId = 42, userId = 7, imageUrl = "", name = "bag", price = 1200,
        isSoldOut = false, brandId = 0, brandName = "", displayBrandName = "", superKangenText = "",
        discount = Discount(300, 20, 1500), telsaNoTitle = "T", telsaNoBreakdown = "B",
        isLiked = false, likeCount = 0, commentCount = 0
    )

    @Test
    fun itemClickParametersLeaveNonPositiveGroupsEmpty() {
        val values = AnalyticsEvent.ItemTapEvent(
            "click_item", "click",
            AnalyticsEvent.ItemEventFactory.itemClickParams(0, item, shippingMethodInt = 3, includeTelsaNoBreakdown = true)
        ).values()
        // Position 0 is still sent as "0", while brand id 0 and event_gp2 come back empty.
        // return_code_list falls back to N/A, and discount_rate takes the Discount's 20.
        assertEquals("3", values["event_gp1"])
        assertEquals("", values["event_gp2"])
        assertEquals("0", values["click_position"])
        assertEquals("", values["brand_id"])
        assertEquals("N/A", values["return_code_list"])
        assertEquals("20", values["discount_rate"])
        // With includeTelsaNoBreakdown true, event_gp3 joins title T and breakdown B with no
        // separator.
        assertEquals("TB", values["event_gp3"])
    }

    @Test
    fun searchResultClickIsSentUnderTheSearchResultScreen() {
        val screen = SearchResultScreen(
            "keyword", null, "bag", null, null, null, null, null, null, null,
            null, null, null, null, null, null, "newest", false, 0
        )
        val event = SearchResultClick("brand", "1", "click_search_result_filter_clear")
        assertEquals(screen.title, event.screenTitle)
        assertEquals(screen.contentGroup, event.contentGroup)
    }

    @Test
    fun clickEventSendsEachArgumentAsTheOtherClickEventsDo() {
        assertEquals(
            ClickEventFour(name = "click_x", label = "click", parameters = null, bundle = null, screenTitle = "screen", contentGroup = "group"),
            ClickEvent3(name = "click_x", label = "click", parameters = null, bundle = null, screenTitle = "screen", contentGroup = "group")
        )
    }
}
