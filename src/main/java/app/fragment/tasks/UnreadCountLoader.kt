package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel
import logging.Logger

class UnreadCountLoader(
    private val fragment: HomeViewModel
) {
    /**
     * The badge count is cleared to null when the coupon count fails to load, so no stale count
     * stays on screen.
     */
    suspend fun load() {
        fragment.couponsRepository.getCouponsCount()
            .onSuccess {
                fragment.uiState.badgeCount.value = it.count
            }
            .onFailure { Logger.error(it) }
            .onFailure {
                // 取得失敗時のバッジ更新
                fragment.uiState.badgeCount.value = null
            }
    }
}
