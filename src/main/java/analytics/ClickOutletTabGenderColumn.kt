package analytics

class ClickOutletTabGenderColumn(pageType: String, userId: Int?) : AnalyticsEvent(
    "click_outlettab_gendercolumn", "click", buildList {
        /**
         * user_id is omitted entirely when userId is null, rather than sent as an empty value.
         */
        if (userId != null) {
            set("user_id", userId.toString())
        }
        set("click_value", pageType)
    }, screenTitle = "ホーム", contentGroup = "ホーム"
)
