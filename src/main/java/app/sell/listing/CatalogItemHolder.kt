/*
 * A Parcelable sealed wrapper that tags a CatalogItem as Kataban or Barcode, so code that receives
 * it can branch exhaustively on the kind.
 */
package app.sell.listing

import android.os.Parcelable
import catalog.CatalogItem
import kotlinx.parcelize.Parcelize

sealed interface CatalogItemHolder : Parcelable {
    val catalogItem: CatalogItem

    @Parcelize
    data class Kataban(override val catalogItem: CatalogItem) : CatalogItemHolder

    @Parcelize
    data class Barcode(override val catalogItem: CatalogItem) : CatalogItemHolder
}
