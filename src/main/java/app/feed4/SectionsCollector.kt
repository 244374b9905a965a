/*
 * Applies each preferences value to the view model, recording every section's position and then
 * publishing the order to the UI state.
 */
package app.feed4

import kotlinx.coroutines.flow.FlowCollector
import mylist.model.MyListPreferences

internal class SectionsCollector(
    private val owner: MyListTabViewModel,
) : FlowCollector<MyListPreferences> {
    override suspend fun emit(value: MyListPreferences) {
        val order = value.sectionOrder
        // Each section's 1-based position, stored at its ordinal.
        for (index in order.indices) {
            owner.sectionIndexes[order[index].ordinal] = index + 1
        }
        // Set after the positions, so anyone reacting to the new order finds them already updated.
        owner.uiState.itemsState.value = order
    }
}
