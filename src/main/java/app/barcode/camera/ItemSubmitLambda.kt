/*
 * Sends a result-click analytics event for a scanned barcode: run fetches the category chain for
 * categoryId, turns each non-default entry into a name, and tracks the event through the view
 * model's GA4 tracker; a failed fetch is only logged and nothing is tracked.
 */
package app.barcode.camera

import analytics.ExhibitBarcodeEvent
import analytics.ResultClickEvent
import analytics.ResultType
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel
import logging.Logger

internal class ItemSubmitLambda(
    private val barcodeViewModel: BarcodeScanViewModel,
    private val categoryId: Int?,
    private val label: ExhibitBarcodeEvent,
    private val result: ResultType,
) {
    /**
     * Throws before any fetch if categoryId is null, so callers must only run this once a category
     * id is known.
     */
    suspend fun run() {
        // Success needs a non-null list of at least three entries, or the indexing below throws.
        barcodeViewModel.categorySizeRepository.fetchCategoryById(categoryId!!)
            .onSuccess { categories ->
                val second = categories!![1]
                val first = categories[0]
                val third = categories[2]
                // Default entries become empty strings; index 2's name fills firstCategoryName and
                // index 0's fills thirdCategoryName, so [A, B, C] sends first=C, third=A.
                val thirdName = if (third.isNotDefault()) third.name else null
                val secondName = if (second.isNotDefault()) second.name else null
                val firstName = if (first.isNotDefault()) first.name else null
                // A null barcode number is sent as an empty string.
                barcodeViewModel.ga4Tracker.trackEvent(
                    ResultClickEvent(
                        label = label.label,
                        barcode = barcodeViewModel.barcodeNumber ?: "",
                        sellerUserId = barcodeViewModel.userRegistry.userId,
                        categoryId = categoryId,
                        firstCategoryName = thirdName ?: "",
                        secondCategoryName = secondName ?: "",
                        thirdCategoryName = firstName ?: "",
                        result = result
                    )
                )
            }.onFailure { Logger.logError(it) }
    }
}
