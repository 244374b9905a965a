/*
 * Gson-mapped search result section: a type, title and optional subtitle over a list of link
 * items, plus an optional "more" link object for further results.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class SearchContent(
    @JsonField("type") val type: String,
    @JsonField("title") val title: String,
    @JsonField("subtitle") val subtitle: String?,
    @JsonField("items") val items: List<Item>,
    @JsonField("more") val moreInfo: MoreInfo?
) {
    /**
     * Only url and openWithExternalBrowser are non-null; all display fields may be absent.
     */
    data class Item(
        @JsonField("image_url") val imageUrl: String?,
        @JsonField("title") val title: String?,
        @JsonField("label") val label: String?,
        @JsonField("text") val text: String?,
        @JsonField("url") val url: String,
        @JsonField("open_with_external_browser") val openWithExternalBrowser: Boolean,
        @JsonField("type") val type: String?
    )

    /**
     * When present, both its text and url are required.
     */
    data class MoreInfo(
        @JsonField("text") val text: String,
        @JsonField("url") val url: String
    )
}
