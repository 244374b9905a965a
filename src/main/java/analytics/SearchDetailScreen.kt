/*
 * Forwards its four arguments to GA4Screen; the companion keeps one shared instance for the
 * search_detail screen with null parameters.
 */
package analytics

class SearchDetailScreen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, contentGroup, parameters) {
    companion object {
        val screen = SearchDetailScreen(
            name = "search_detail",
            title = "さがす_詳細検索条件選択画面",
            contentGroup = "商品検索>検索画面"
        )
    }
}
