/*
 * Builds a top banner click event with a fixed name and a fixed home screen title and content
 * group, turning each numeric input into a string parameter.
 */
package analytics

class TopBannerEvent(
    pageType: String,
    gp1: Int,
    clickPosition: Int,
    userId: Int?
) : AnalyticsEvent(
    "click_outlettab_topbanner",
    "click",
    buildList {
        /**
         * When userId is null, no user_id entry is added.
         */
        userId?.let { add("user_id" setTo it.toString()) }
        add(EventParameter.ParameterBuilder.createParameter("click_value", pageType))
        add(EventParameter.ParameterBuilder.createParameter("event_gp1", gp1.toString()))
        add(EventParameter.ParameterBuilder.createParameter("click_position", clickPosition.toString()))
    },
    screenTitle = "ホーム", contentGroup = "ホーム"
)
