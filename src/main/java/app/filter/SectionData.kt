/*
 * Plain holder for one section's title, listing type, subtitle, more-info and items.
 */
package app.filter

import app.listing4.ListingType
import app.search.SearchContent

class SectionData(
    val title: String,
    val type: ListingType,
    val subtitle: String?,
    val info: SearchContent.MoreInfo?,
    val items: ArrayList<SearchContent.Item>?
)
