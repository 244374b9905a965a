package analytics

/**
 * Outlet tab top banner click, reported on the "ホーム" screen.
 */
class TopBannerEvent(
    pageType: String,
    gp1: Int,
    clickPosition: Int,
    userId: Int?
) : AnalyticsEvent(
    name = "click_outlettab_topbanner",
    contentGroup = "click",
    buildList {
        /**
         * user_id is added only for a known user; other parameters always follow.
         */
        userId?.let { set("user_id", it.toString()) }
        addParameter("click_value", pageType)
        addParameter("event_gp1", gp1.toString())
        addParameter("click_position", clickPosition.toString())
    },
    screenName = "ホーム", screenTitle = "ホーム"
)
