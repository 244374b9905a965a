package app.item

/**
 * An item of the user's belonging list, as a listing is prefilled from it: the API's name, detail
 * and sell price are the draft's title, description and price.
 */
data class ItemDetail(
    val name: String?,
    val detail: String?,
    val categoryId: Int,
    val sizeId: Int,
    val brandId: Int,
    val sellPrice: Int,
) {
    val title: String? get() = name
    val description: String? get() = detail
    val price: Int get() = sellPrice
}
