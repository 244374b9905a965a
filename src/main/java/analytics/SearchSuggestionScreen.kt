/*
 * Passes its arguments to GA4Screen; the companion exposes a single shared instance for the
 * keyword suggestion screen, without parameters.
 */
package analytics

class SearchSuggestionScreen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, contentGroup, parameters) {
    companion object {
        val screen = SearchSuggestionScreen(
            name = "search_suggestion",
            title = "さがす_キーワードサジェスト画面",
            contentGroup = "商品検索>検索画面"
        )
    }
}
