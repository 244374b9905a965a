package analytics

/**
 * "View all" click in an outlet tab theme search, on the "ホーム" screen.
 */
class ThemeSearchViewAllEvent(
    pageType: String,
    gp2: Int,
    themeName: String,
    clickPosition: Int,
    userId: Int?
) : AnalyticsEvent(
    name = "click_outlettab_themesearch_viewall",
    contentGroup = "click",
    buildList {
        /**
         * user_id is set only when known; the other parameters always follow.
         */
        userId?.let { set("user_id", it.toString()) }
        addParameter("click_value", pageType)
        addParameter("event_gp2", gp2.toString())
        addParameter("click_label", themeName)
        addParameter("click_position", clickPosition.toString())
    },
    screenName = "ホーム", screenTitle = "ホーム"
)
