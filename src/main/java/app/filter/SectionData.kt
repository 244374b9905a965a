package app.filter

import app.listing4.SectionType
import app.search.SearchContent2

/**
 * Holds one section's display data; info and items may each be null.
 */
class DataHolder(
    val title: String,
    val type: SectionType,
    val subtitle: String?,
    val info: SearchContent2.SearchMoreInfo?,
    val items: ArrayList<SearchContent2.SearchItem>?
)
