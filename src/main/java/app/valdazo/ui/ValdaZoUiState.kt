package app.valdazo.ui

import app.feed.PullEventChannel
import app.feed.PullEventChannelImpl
import app.feed.RefreshStateController
import app.feed.RefreshStateControllerImpl

import sell.ListItem

/**
 * Loading-state (initial, pull, next page) and scroll-event calls are forwarded to their delegates, which keeps both
 * behaviours out of this data class.
 */
data class ValdaZoUiState(
    val items: List<ListItem>,
    internal val loadingStateDelegate: RefreshStateController = RefreshStateControllerImpl(),
    internal val scrollDelegate: PullEventChannel = PullEventChannelImpl(),
) : RefreshStateController by loadingStateDelegate,
    PullEventChannel by scrollDelegate {

    /**
     * Starts with no items and new default delegates.
     */
    constructor() : this(emptyList())
}
