/*
 * Forwards its four arguments to GA4Screen; the companion holds one shared instance for the search
 * top screen, with no parameters.
 */
package analytics

class SearchTopScreen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, contentGroup, parameters) {
    companion object {
        val screen = SearchTopScreen(
            name = "search_top",
            title = "さがす_トップ",
            contentGroup = "商品検索>さがすTOP"
        )
    }
}
