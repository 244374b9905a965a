package analytics

class CategoryClickEvent(
    userCode: Int?,
    pageType: String,
    title: String
) : BaseEvent(
    name = "click",
    label = "click_outlettab_category",
    parameters = buildList {
        /**
         * With a null user code the user_id parameter is left out entirely, so the list holds two
         * entries instead of three.
         */
        userCode?.let {
            add(EventParam("user_id", it.toString()))
        }
        add(EventParam("click_value", pageType))
        add(EventParam("click_label", title))
    },
    screenTitle = "ホーム",
    contentGroup = "ホーム",
)
