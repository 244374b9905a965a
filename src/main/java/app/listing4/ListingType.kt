package app.listing4

/**
 * Layout of a section of the search tab, as the server's feature type names it (matched by name,
 * ignoring case): a ranked list, or items in two columns.
 */
enum class ListingType {
    Ranking,
    TwoColumn,
}
