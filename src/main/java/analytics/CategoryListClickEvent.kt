package analytics

class CategoryListClickEvent(
    userCode: Int?,
    pageType: String,
    title: String
) : BaseEvent(
    name = "click",
    label = "click_outlettab_categorylist",
    parameters = buildList {
        /**
         * A null user code drops user_id, and the click value and label always follow.
         */
        userCode?.let {
            add(EventParam("user_id", it.toString()))
        }
        add(EventParam("click_value", pageType))
        add(EventParam("click_label", title))
    },
    screenTitle = "さがす_カテゴリ選択画面_アウトレット・SALEタブ",
    contentGroup = "商品検索>検索画面",
)
