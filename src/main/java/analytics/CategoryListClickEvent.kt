/*
 * Builds a "click" event for a tap in the outlet and SALE tab's category list, sending the page
 * type as click_value and the title as click_label.
 */
package analytics

class CategoryListClickEvent(
    userCode: Int?,
    pageType: String,
    title: String
) : AnalyticsEvent(
    name = "click",
    label = "click_outlettab_categorylist",
    parameters = buildList {
        /**
         * When userCode is null, user_id is left out of the list entirely.
         */
        userCode?.let {
            add(EventParameter.StringParameter("user_id", it.toString()))
        }
        add(EventParameter.StringParameter("click_value", pageType))
        add(EventParameter.StringParameter("click_label", title))
    },
    screenTitle = "さがす_カテゴリ選択画面_アウトレット・SALEタブ",
    contentGroup = "商品検索>検索画面",
)
