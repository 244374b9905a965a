/*
 * Wraps VisibleSectionProvider(stateHolder) with x1_2.l and passes a ShipmentEventFilter to the
 * result's a, so onEvent is reached only through that filter.
 */
package app.itemdetail.action

import G0.x1_2
import iteminfo.ShipmentSubtypesState
import m0.E_2

class ItemDetailEventsCollector(
    private val stateHolder: E_2,
    private val shipmentState: ShipmentSubtypesState,
    private val onEvent: (ItemDetailSection) -> Unit
) {
    suspend fun collect() {
        x1_2.l(VisibleSectionProvider(stateHolder)).a(
            ShipmentEventFilter(
                stateHolder,
                shipmentState,
                onEvent
            )
        )
    }
}
