package app.orders.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * One tab of the purchased item list: its load flags (LoadFlags bits, INITIAL until the first
 * page is in), the to-do count shown on the tab, and the list's scroll position.
 */
class PurchaseUiStateImpl(val pageType: PageType) {
    val loadState = mutableIntStateOf(LoadFlags.INITIAL.num)
    val badgeCount = mutableStateOf<Int?>(null)
    val scrollDelegate = LazyListState()

    val isInitial: Boolean
        get() = loadState.intValue and LoadFlags.INITIAL.num != 0

    val isLoading: Boolean
        get() = loadState.intValue and LoadFlags.LOADING.num != 0

    val isRefreshing: Boolean
        get() = loadState.intValue and LoadFlags.REFRESHING.num != 0
}
