/*
 * Lists the outcomes a barcode scan can report: dismissed, cancelled, or success with an optional
 * catalog item.
 */
package jp.co.ixralia.fril.ui.barcode

import catalog.CatalogItem

sealed interface BarcodeScanResultStatus {
    object Dismissed : BarcodeScanResultStatus
    object Cancelled : BarcodeScanResultStatus
    data class Success(val catalogItem: CatalogItem?, val imageSelectionRequired: Boolean) : BarcodeScanResultStatus
}
