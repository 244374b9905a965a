package app.catalog

/**
 * One catalog entry found by its code (a scanned barcode or a model number). [id] is the catalog
 * code; [categoryId] the most specific category the catalog names; [brand] the catalog's
 * secondary line (the maker or brand).
 */
data class CatalogItem(
    val id: String?,
    val categoryId: Int?,
    val name: String?,
    val price: Int?,
    val brand: String?,
    val imageUrl: String? = null,
    val productNo: String? = null,
)
