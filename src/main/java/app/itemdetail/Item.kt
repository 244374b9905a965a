package app.itemdetail

/**
 * Represents item information.
 *
 * @property draftId The draft identifier of the item.
 * @property itemId The unique identifier for the item.
 * @property itemName The name of the item.
 * @property detail A detailed description of the item.
 * @property price The price of the item.
 * @property parentCategoryId The identifier for the parent category of the item.
 * @property categoryId The identifier for the category of the item.
 * @property categoryName The name of the category to which the item belongs.
 * @property brandId The identifier for the brand of the item.
 * @property informalBrandId The identifier for the informal brand of the item.
 * @property brandName The name of the brand of the item.
 * @property informalBrandName The name of the informal brand of the item.
 * @property sizeId The identifier for the size of the item.
 * @property sizeName The name of the size of the item.
 * @property status The status of the item.
 * @property carriage The carriage of the item.
 * @property deliveryMethodName The name of the delivery method for the item.
 * @property deliveryMethodId The identifier for the delivery method of the item.
 * @property deliveryArea The delivery area of the item.
 * @property deliveryDate The delivery date of the item.
 * @property transactionStatus The status of the transaction for the item.
 * @property createdAt The timestamp indicating when the item was created.
 * @property imageUrl The URL of the image representing the item.
 */

data class Item(
    val draftId: Long,
    val itemId: Long,
    val itemName: String?,
    val detail: String?,
    val price: Int,
    val parentCategoryId: Int,
    val categoryId: Int,
    val categoryName: String?,
    val brandId: Int,
    val informalBrandId: Int,
    val brandName: String?,
    val informalBrandName: String?,
    val sizeId: Int,
    val sizeName: String?,
    val status: Int,
    val carriage: Int,
    val deliveryMethodName: String?,
    val deliveryMethodId: Int,
    val deliveryArea: Int,
    val deliveryDate: Int,
    val transactionStatus: Int,
    val createdAt: String?,
    val imageUrl: String?,
)
