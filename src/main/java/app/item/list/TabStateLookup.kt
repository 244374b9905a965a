package app.item.list

import sell.SellStatus

private class TabStateLookup(private val viewModel: PagedFeedViewModel) :
    Function1<SellStatus, PageUiState> {
    /**
     * Pages are indexed by enum ordinal, so pageStates must follow SellStatus declaration order.
     */
    override fun invoke(type: SellStatus) = viewModel.pageStates[type.ordinal].uiState
}
