/*
 * Forwards its arguments to GA4Screen; the companion keeps one shared instance for the brand
 * selection screen, with null parameters.
 */
package analytics

class SelectBrandScreen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, contentGroup, parameters) {
    companion object {
        val screen = SelectBrandScreen(
            name = "select_brand",
            title = "さがす_ブランド選択画面",
            contentGroup = "商品検索>検索画面"
        )
    }
}
