/*
 * Loads one size group from the view model's repository and fills that view model's UI state from
 * the size type at its sizeTypeIndex. The lookup result is narrowed so that an empty group or an
 * out-of-range index becomes a failure. On success the search text, subtitle and size list are
 * set; on failure the error is logged. The load status is written last, after the content fields.
 */
package app.sizegroup

import app.itemdetail.SizeGroup
import logging.Logger

class SelectSizeGroupTask(
    private val stateHolder: BaseSizeViewModel<*>,
) {
    suspend fun run() {
        val uiState = stateHolder.uiState
        val sizeSelectType = stateHolder.categorySizeRepository.getSizeGroup(stateHolder.sizeGroupId).fold(
            onSuccess = { sizeGroup ->
                if (sizeGroup != SizeGroup.EMPTY && sizeGroup.sizeTypes.size > stateHolder.sizeTypeIndex) {
                    Result.success(sizeGroup)
                } else {
                    Result.failure(RuntimeException("Invalid size group (sizeTypeIndex=${stateHolder.sizeTypeIndex}): $sizeGroup"))
                }
            },
            onFailure = { Result.failure(it) },
        )
        val thrown = sizeSelectType.exceptionOrNull()
        val totalSizes: LoadStatus
        if (thrown == null) {
            val sizeGroup = sizeSelectType.getOrThrow()
            stateHolder.selectedSize = sizeGroup
            val stepState = stateHolder.uiState
            stepState.searchText.value = sizeGroup.name ?: ""
            val sizeTypeIndex = stateHolder.sizeTypeIndex
            val sizeType = sizeGroup.sizeTypes[sizeTypeIndex]
            // The first size type (index 0) leaves the subtitle unchanged; only later types show
            // their own name.
            if (sizeTypeIndex > 0) {
                stepState.subtitleText.value = sizeType.name
            }
            stepState.sizeItems.value = sizeType.sizes
            totalSizes = LoadStatus.Loaded
        } else {
            Logger.logError(thrown)
            totalSizes = LoadStatus.Error
        }
        uiState.loadStatus.value = totalSizes
    }
}
