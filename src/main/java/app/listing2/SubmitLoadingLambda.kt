package app.listing2

class SubmitLoadingLambda(
    private val viewModel: ListingViewModel,
    private val index: Int,
) {
    suspend fun submit() {
        // The highlight is set for the length of the request; it is cleared at the end, also
        // when an exception is thrown.
        viewModel.uiState.isCategoryHighlighted.value = true
        try {

        // The product id is held in the upper 32 bits.
        val productId = (viewModel.uiState.itemInfo.packedIds.longValue shr 32).toInt()
        val categoryId = viewModel.uiState.itemInfo.categoryId
        val title = viewModel.uiState.textFields.title.value
        val description = viewModel.uiState.textFields.description.value
        // Throws NumberFormatException if the price text is empty or not an integer.
        val price = viewModel.uiState.price.value.text.toInt()
        val shippingMethodId = viewModel.uiState.shippingInfo.selectedIndex.value.toInt()

        val result = viewModel.warningSellRepository.getWarnings(
            productId = productId,
            categoryId = categoryId,
            title = title,
            description = description,
            price = price,
            pauseBefore = index,
            shippingMethodId = shippingMethodId,
        )

        // Both outcomes are sent as events; neither one throws here.
        result.onSuccess { warnings ->
            viewModel.eventChannel.trySend(ListingEvent.WarningsLoaded(warnings))
        }.onFailure { throwable ->
            viewModel.eventChannel.trySend(ListingEvent.WarningsError(throwable))
        }

        } finally {
            viewModel.uiState.isCategoryHighlighted.value = false
        }
    }
}
