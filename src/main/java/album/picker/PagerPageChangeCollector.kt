package album.picker

import G0.x1_2
import Zg.J_2
import ch.i_2
import p0.b_2

/**
 * Watches the pager's current page and reports every change to onPageChanged.
 */
class PagerPageChangeCollector(val pagerState: b_2, val onPageChanged: Function1<Int, Unit>): suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        // Turns the page read into a flow, so the callback fires only when the read value changes.
        x1_2.l { pagerState.j() }.a(PageChangeCollector(onPageChanged))
    }

    class PageChangeCollector(val onPageChanged: Function1<Int, Unit>): i_2<Int> {
        override suspend fun c(value: Int) {
            onPageChanged(value)
        }
    }
}
