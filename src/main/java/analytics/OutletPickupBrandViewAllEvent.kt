package analytics

/**
 * Click on "view all" for pickup brands in the outlet tab, reported under the home screen with
 * code 8.
 */
class OutletPickupBrandViewAllEvent(
    pageType: String,
    customerId: Int?
) : AnalyticsEvent(
    "click_outlettab_pickupbrand_viewall",
    "click",
    pIds = buildParameters(pageType, customerId),
    screenTitle = "ホーム",
    contentGroup = "ホーム",
    code = 8,
) {
    companion object {
        private fun buildParameters(
            pageType: String,
            customerId: Int?
        ): List<String?> = buildList<String?> {
            // user_id is added only when the customer is known, and click_value is always added.
            customerId?.run {
                addEntry("user_id", this.toString())
            }
            addEntry("click_value", pageType)
        }
    }
}
