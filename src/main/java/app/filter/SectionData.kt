package app.filter

import app.listing4.SectionType
import app.search.SearchContent

/**
 * Holds one section's display data; info and items may each be null.
 */
class DataHolder(
    val title: String,
    val type: SectionType,
    val subtitle: String?,
    val info: SearchContent.MoreInfo?,
    val items: ArrayList<SearchContent.Item>?
)
