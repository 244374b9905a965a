/*
 * Builds a "click" event for a tap on a category in the home screen's outlet tab, sending the page
 * type as click_value and the title as click_label.
 */
package analytics

class CategoryClickEvent(
    userCode: Int?,
    pageType: String,
    title: String
) : AnalyticsEvent(
    name = "click",
    label = "click_outlettab_category",
    parameters = buildList {
        /**
         * When userCode is null, user_id is left out.
         */
        userCode?.let {
            add(EventParameter.StringParameter("user_id", it.toString()))
        }
        add(EventParameter.StringParameter("click_value", pageType))
        add(EventParameter.StringParameter("click_label", title))
    },
    screenTitle = "ホーム",
    contentGroup = "ホーム",
)
