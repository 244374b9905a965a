package app.brand

/**
 * Content types of the brand list's lazy items, so items of one kind reuse each other's layout.
 */
enum class BrandListContentType {
    Divider,
    GroupHeader,
    BrandItem,
}
