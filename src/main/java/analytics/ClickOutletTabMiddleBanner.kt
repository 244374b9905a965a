/*
 * Fixed-name click event; parameters run in order: optional user_id, then click_value, event_gp1
 * and click_position, with each number turned into a string.
 */
package analytics

class ClickOutletTabMiddleBanner(
    pageType: String,
    eventGp1: Int,
    clickPosition: Int,
    userId: Int?,
) : AnalyticsEvent(
    "click_outlettab_middlebanner", "click", buildList {
        if (userId != null) {
            add("user_id" setTo (userId.toString()))
        }
        add("click_value" setTo (pageType))
        add("event_gp1" setTo (eventGp1.toString()))
        add("click_position" setTo (clickPosition.toString()))
    }, screenTitle = "ホーム", contentGroup = "ホーム"
)
