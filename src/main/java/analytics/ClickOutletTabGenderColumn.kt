/*
 * Fixed-name click event whose parameters are user_id, added only when non-null, then click_value
 * with the page type.
 */
package analytics

class ClickOutletTabGenderColumn(pageType: String, userId: Int?) : AnalyticsEvent(
    "click_outlettab_gendercolumn", "click", buildList {
        if (userId != null) {
            add("user_id" setTo (userId.toString()))
        }
        add("click_value" setTo (pageType))
    }, screenTitle = "ホーム", contentGroup = "ホーム"
)
