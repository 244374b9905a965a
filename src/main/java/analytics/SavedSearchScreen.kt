package analytics

import analytics.EventParameter.StringParameter

/**
 * Screen view that takes nullable parameters and passes them to GA4Screen.
 */
class SavedSearchScreen(
    name: String,
    screenName: String,
    contentGroup: String,
    parameters: List<EventParameter>?
) : GA4Screen(
    name, screenName, contentGroup, parameters
) {

    companion object {
        /**
         * Shared screen instance; screen_path_from marks where the screen was opened from.
         */
        val SAVED_SEARCH_SCREEN = SavedSearchScreen(
            "saved_search",
            "マイページ_保存した検索条件",
            "マイページ",
            listOf(StringParameter("screen_path_from", "マイリスト"))
        )
    }
}
