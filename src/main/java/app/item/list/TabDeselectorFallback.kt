/*
 * Calls load(false) on the page state indexed by the status's ordinal.
 */
package app.item.list

import sell.SellStatus

private class TabDeselectorFallback(private val viewModel: PagedFeedViewModel) :
    Function1<SellStatus, Unit> {
    override fun invoke(type: SellStatus) = viewModel.pageStates[type.ordinal].load(false)
}
