/*
 * Click event whose name, label, screen title, content group and code are fixed; only the
 * parameter list varies from call to call.
 */
package analytics

class OutletPickupBrandViewAllEvent(
    pageType: String,
    customerId: Int?
) : AnalyticsEvent(
    "click_outlettab_pickupbrand_viewall",
    "click",
    buildParameters(pageType, customerId),
    null,
    "ホーム",
    "ホーム",
    8,
) {
    companion object {
        /**
         * Sits in the companion because it runs before the instance exists; customerId 7 with
         * pageType "a" yields user_id "7", then click_value "a".
         */
        private fun buildParameters(
            pageType: String,
            customerId: Int?
        ): List<EventParameter> = buildList {
            customerId?.run {
                add("user_id" setTo this.toString())
            }
            add("click_value" setTo pageType)
        }
    }
}
