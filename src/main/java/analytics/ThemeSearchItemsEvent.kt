package analytics

import app.itemdetail.Discount

/**
 * Item click in an outlet tab theme search, reported under the "ホーム" screen.
 */
class ThemeSearchItemsEvent(
    pageType: String,
    gp2: Int,
    themeName: String,
    clickPosition: Int,
    gp3: Int,
    itemId: Long,
    userId: Int?,
    discount: Discount?
) : AnalyticsEvent(
    name = "click_outlettab_themesearch_items",
    contentGroup = "click",
    parameters = buildList {
        /**
         * user_id is written with set and only when a user id exists; other parameters are always
         * appended.
         */
        userId?.let { set("user_id", it.toString()) }
        addParameter("click_value", pageType)
        addParameter("event_gp2", gp2.toString())
        addParameter("click_label", themeName)
        addParameter("click_position", clickPosition.toString())
        addParameter("event_gp3", gp3.toString())
        addParameter("item_id", itemId.toString())
        /**
         * A missing discount or missing amount or rate is sent as an empty string, never omitted.
         */
        addParameter("discount_amount", discount?.discountAmount?.toString() ?: "")
        addParameter("discount_rate", discount?.discountRate?.toString() ?: "")
    },
    screenName = "ホーム", screenTitle = "ホーム"
)
