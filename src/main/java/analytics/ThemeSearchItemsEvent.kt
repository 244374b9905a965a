/*
 * Builds a click event for an item in a theme search section, with a fixed event name and a fixed
 * home screen title and content group. Each input becomes a string parameter, added in a fixed
 * order.
 */
package analytics

import app.itemdetail.Discount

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
    "click_outlettab_themesearch_items",
    "click",
    buildList {
        /**
         * user_id comes first and is skipped entirely when userId is null.
         */
        userId?.let { add("user_id" setTo it.toString()) }
        add(EventParameter.ParameterBuilder.createParameter("click_value", pageType))
        add(EventParameter.ParameterBuilder.createParameter("event_gp2", gp2.toString()))
        add(EventParameter.ParameterBuilder.createParameter("click_label", themeName))
        add(EventParameter.ParameterBuilder.createParameter("click_position", clickPosition.toString()))
        add(EventParameter.ParameterBuilder.createParameter("event_gp3", gp3.toString()))
        add(EventParameter.ParameterBuilder.createParameter("item_id", itemId.toString()))
        /**
         * A null discount, or a null amount or rate, is sent as an empty string rather than
         * omitted.
         */
        add(EventParameter.ParameterBuilder.createParameter("discount_amount", discount?.discountAmount?.toString() ?: ""))
        add(EventParameter.ParameterBuilder.createParameter("discount_rate", discount?.discountRate?.toString() ?: ""))
    },
    screenTitle = "ホーム", contentGroup = "ホーム"
)
