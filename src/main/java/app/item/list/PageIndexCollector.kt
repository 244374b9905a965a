/*
 * Maps each emitted page index to the SellStatus entry with that ordinal and passes it on.
 */
package app.item.list

import kotlinx.coroutines.flow.FlowCollector
import sell.SellStatus

class PageIndexCollector(
    private val onPageSelected: (SellStatus) -> Unit,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val pageType = SellStatus.entries[value]
        onPageSelected(pageType)
    }
}
