/*
 * Builds a kataban listing search click event that adds the seller id, trades as click_position,
 * and the keyword, in that order.
 */
package analytics

class KatabanListingSearchEvent(
    trades: Int,
    sellerUserId: Int?,
    searchKeyword: String,
) : AnalyticsEvent(
    label = "click_exhibit_kataban_listing_search",
    name = "click",
    parameters = buildList {
        /**
         * A null sellerUserId becomes the text "null" here, not an empty string.
         */
        EventParameter.ParameterBuilder.addParameter("seller_user_id", this, sellerUserId.toString())
        EventParameter.ParameterBuilder.addParameter("click_position", this, trades.toString())
        EventParameter.ParameterBuilder.addParameter("search_keyword", this, searchKeyword)
    }
)
