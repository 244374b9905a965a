package app.data.barcode

import app.catalog.CatalogItem
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.CatalogItemResponse

/**
 * Looks up one catalog entry by its code; [type] is the exhibit method the code was entered by
 * ("barcode" for a scanned JAN/ISBN, "kataban" for a model number). A response without an item
 * is a success holding null (not found).
 */
class CatalogItemFetcher(private val apiService: ApiService) {
    suspend fun fetchCatalogItem(code: String, type: String): Result<CatalogItem?> = runCatching {
        apiService.getCatalog(code, type).item?.info?.toCatalogItem()
    }

    private fun CatalogItemResponse.Item.Info.toCatalogItem() = CatalogItem(
        id = catalogCode,
        categoryId = childCategoryId ?: parentCategoryId,
        name = title,
        price = suggestPrice ?: listPrice,
        brand = secondary,
        imageUrl = imageUrl,
        productNo = productNo,
        description = description,
        parentCategoryId = parentCategoryId,
        brandId = brandId,
        suggestPrice = suggestPrice,
        listPrice = listPrice,
        color = color,
    )
}
