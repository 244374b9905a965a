/*
 * Exposes the pager's current page as a function that snapshotFlow can observe.
 */
package app.pager

import app.ui.PagerState

class CurrentPageReference(pagerState: PagerState) : () -> Int {
    private val receiver = pagerState

    override fun invoke(): Int = receiver.currentPageState.value
}
