package app.catalog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One catalog entry found by its code (a scanned barcode or a model number). [id] is the catalog
 * code; [categoryId] the most specific category the catalog names; [brand] the catalog's
 * secondary line (the maker or brand); [parentCategoryId] and [brandId] the ids a listing takes
 * over from it; [suggestPrice], [listPrice] and [color] are shown in the model-number search's
 * detail. A listing form gets it through its saved state.
 */
@Parcelize
data class CatalogItem(
    val id: String?,
    val categoryId: Int?,
    val name: String?,
    val price: Int?,
    val brand: String?,
    val imageUrl: String? = null,
    val productNo: String? = null,
    val description: String? = null,
    val parentCategoryId: Int? = null,
    val brandId: Int? = null,
    val suggestPrice: Int? = null,
    val listPrice: Int? = null,
    val color: String? = null,
) : Parcelable

/** A scanned catalog item as the listing form takes it: its code as id, its title as name. */
fun catalog.CatalogItem.toListingCatalogItem() = CatalogItem(
    id = catalogCode, categoryId = null, name = title, price = null, brand = null, imageUrl = imageUrl, productNo = productNo,
)
