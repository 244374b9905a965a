/*
 * Holds the items of a draft list along with refresh and pull-event behaviour, which it exposes
 * through Kotlin interface delegation to two replaceable delegates.
 */
package app.draft

import app.feed.PullEventChannel
import app.feed.PullEventChannelImpl
import app.feed.RefreshStateController
import app.feed.RefreshStateControllerImpl

/**
 * Because copy() reuses the existing delegate references, copies of one state share the same
 * refresh controller and pull channel.
 */
data class DraftItemListUiState<T>
    constructor(
        val items: List<T> = emptyList(),
        internal val loadingStateDelegate: RefreshStateController =
            RefreshStateControllerImpl(),
        internal val scrollDelegate: PullEventChannel =
            PullEventChannelImpl()
): RefreshStateController by loadingStateDelegate,
    PullEventChannel by scrollDelegate
