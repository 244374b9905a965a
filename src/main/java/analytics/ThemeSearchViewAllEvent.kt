/*
 * Builds the view-all click event for a theme search section, with the same screen title and
 * content group as the item event but no item or discount fields.
 */
package analytics

class ThemeSearchViewAllEvent(
    pageType: String,
    gp2: Int,
    themeName: String,
    clickPosition: Int,
    userId: Int?
) : AnalyticsEvent(
    "click_outlettab_themesearch_viewall",
    "click",
    buildList {
        /**
         * user_id is added only when userId is non-null.
         */
        userId?.let { add("user_id" setTo it.toString()) }
        add(EventParameter.ParameterBuilder.createParameter("click_value", pageType))
        add(EventParameter.ParameterBuilder.createParameter("event_gp2", gp2.toString()))
        add(EventParameter.ParameterBuilder.createParameter("click_label", themeName))
        add(EventParameter.ParameterBuilder.createParameter("click_position", clickPosition.toString()))
    },
    screenTitle = "ホーム", contentGroup = "ホーム"
)
