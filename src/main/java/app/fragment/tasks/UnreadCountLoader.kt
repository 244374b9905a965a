/*
 * Fetches the coupon count and stores it as the home badge count; on failure the error is logged
 * and the badge is cleared to null.
 */
package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel
import logging.Logger

class UnreadCountLoader(
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        viewModel.couponsRepository.getCouponsCount()
            .onSuccess {
                viewModel.uiState.badgeCount.value = it.count
            }
            .onFailure { Logger.error(it) }
            .onFailure {
                // 取得失敗時のバッジ更新
                viewModel.uiState.badgeCount.value = null
            }
    }
}
