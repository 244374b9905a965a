package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel
import util.StringResources
import logging.Logger

class DrawerPriceLoader(
    private val viewModel: HomeViewModel,
) {
    /**
     * On success, both texts are formatted amounts. On failure, both show the same fallback
     * string, so stale numbers are never left beside an error.
     */
    suspend fun load() {
        val uiState = viewModel.uiState
        val result = viewModel.balanceRepository.fetchBalance()
        if (result.isSuccess) {
            val balance = result.getOrThrow()
            uiState.balanceSalesText.value = HomeViewModel.amountFormat.format(balance.balance)
            // Bonus points, when present, are added to the regular points
            val point = balance.point + (balance.rakutenPay?.balance?.termSuperPoint ?: 0L)
            // hasNearlyExpiringPoints is true only when an expiry date is non-null and non-empty.
            uiState.hasNearlyExpiringPoints.value = balance.nearlyExpiringDate.isNullOrEmpty().not()
            uiState.balancePointText.value = HomeViewModel.amountFormat.format(point)
        }

        // Exactly one of the success branch and this block runs for any given result.
        result.exceptionOrNull()?.let {
            Logger.error(it)
            // Fallback text when the balance could not be loaded
            uiState.balanceSalesText.value = StringResources.getString(viewModel, 2131951949)
            uiState.balancePointText.value = StringResources.getString(viewModel, 2131951949)
        }
    }
}
