package analytics

class ClickOutletTabMiddleBanner(
    pageType: String,
    eventGp1: Int,
    clickPosition: Int,
    userId: Int?,
) : AnalyticsEvent(
    "click_outlettab_middlebanner", "click", buildList {
        /**
         * user_id is included only when userId is non-null; the remaining params are always sent,
         * with the ints written as decimal strings.
         */
        if (userId != null) {
            set("user_id", userId.toString())
        }
        set("click_value", pageType)
        set("event_gp1", eventGp1.toString())
        set("click_position", clickPosition.toString())
    }, screenTitle = "ホーム", contentGroup = "ホーム"
)
