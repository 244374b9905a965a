/*
 * Describes a ranking list with an optional title and its entries; the no-argument constructors
 * give a null title, empty items and entries whose fields are all null.
 */
package app.search

data class Ranking(
    val title: String?,
    val items: List<Item>
) {
    constructor () : this(
        title = null,
        items = emptyList()
    )

    data class Item(
        val imageUrl: String?,
        val title: String?,
        val label: String?,
        val type: String?,
        val url: String?
    ) {
        // Each Trend carries a lowercase string code, while Item.type is a plain nullable String
        // that nothing here checks against Trend.
        enum class Trend(val type: String) {
            DOWN("down"),
            NO_CHANGE("no_change"),
            UP("up");
        }

        constructor () : this(
            imageUrl = null,
            title = null,
            label = null,
            type = null,
            url = null
        )
    }
}
