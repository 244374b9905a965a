/*
 * Calls load(false) on the page state at the status's ordinal.
 */
package app.item.list

import sell.SellStatus

private class TabDeselector(private val viewModel: PagedFeedViewModel) : Function1<SellStatus, Unit> {
    override fun invoke(type: SellStatus) = viewModel.pageStates[type.ordinal].load(false)
}
