/*
 * Submission is allowed only when both flags are true and isBelongingListItem is false.
 */
package app.listing2

class CanSubmitLambda(
    private val viewModel: ListingViewModel,
) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(hasRequiredFields: Boolean, hasValidPrice: Boolean): Boolean {
        return hasRequiredFields && hasValidPrice && !viewModel.isBelongingListItem
    }
}
