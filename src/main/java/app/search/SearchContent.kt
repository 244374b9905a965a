/*
 * Serializable data for one block of search content: a type, a title and an optional subtitle, a
 * list of items, and an optional more-info text with its URL.
 */
package app.search

import java.io.Serializable

data class SearchContent(
    val type: String,
    val title: String,
    val subtitle: String?,
    val items: ArrayList<Item>,
    val moreInfo: MoreInfo?
) : Serializable {
    data class Item(
        val imageUrl: String?,
        val title: String?,
        val label: String?,
        val text: String?,
        val url: String,
        val openWithExternalBrowser: Boolean,
        val type: String?
    ) : Serializable
    data class MoreInfo(
        val text: String,
        val url: String
    ) : Serializable
}
