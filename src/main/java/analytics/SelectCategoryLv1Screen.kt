/*
 * Hands its four arguments to GA4Screen; the companion offers one shared instance for the
 * top-level category selection screen, without parameters.
 */
package analytics

class SelectCategoryLv1Screen(
    name: String,
    title: String,
    contentGroup: String,
    parameters: List<EventParameter>? = null
) : GA4Screen(name, title, contentGroup, parameters) {
    companion object {
        val screen = SelectCategoryLv1Screen(
            name = "select_category_lv1",
            title = "さがす_大カテゴリ選択画面",
            contentGroup = "商品検索>検索画面"
        )
    }
}
