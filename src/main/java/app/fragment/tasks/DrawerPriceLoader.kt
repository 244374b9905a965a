package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel
import Pc.StringResources
import tj.Logger

class DrawerPriceLoader(
    private val fragment: HomeViewModel,
) {
    /**
     * On success, both texts are formatted amounts. On failure, both show the same fallback
     * string, so stale numbers are never left beside an error.
     */
    suspend fun load() {
        val uiState = fragment.uiState
        val result = fragment.balanceRepository.fetchBalance()
        if (result.isSuccess) {
            val balance = result.getOrThrow()
            uiState.balanceSalesText.value = HomeViewModel.amountFormat.format(balance.sales)
            // Bonus points, when present, are added to the regular points
            val point = balance.points + (balance.extra?.bonus?.amount ?: 0L)
            // isLoading is true only when note is non-null and non-empty.
            uiState.isLoading.value = balance.note.isNullOrEmpty().not()
            uiState.balancePointText.value = HomeViewModel.amountFormat.format(point)
        }

        // Exactly one of the success branch and this block runs for any given result.
        result.exceptionOrNull()?.let {
            Logger.error(it)
            // Fallback text when the balance could not be loaded
            uiState.balanceSalesText.value = StringResources.getString(fragment, 2131951949)
            uiState.balancePointText.value = StringResources.getString(fragment, 2131951949)
        }
    }
}
