/*
 * Declares a GA4Screen subtype with one shared instance for the sort-order screen.
 */
package analytics

internal class SortOrderScreen(
    name: String,
    title: String,
    contentGroup: String,
    params: List<EventParameter>,
) : GA4Screen(name, title, contentGroup, params) {

    companion object {
        /**
         * The content group is マイページ and screen_path_from is fixed to マイリスト for every use.
         */
        @JvmField
        val SORT_ORDER = SortOrderScreen(
            "sort_order",
            "並び替え",
            "マイページ",
            listOf(EventParameter.StringParameter("screen_path_from", "マイリスト")),
        )
    }
}
