/*
 * Passes to onEvent only the shipment subtypes and recommended items header sections, and each
 * only when stateHolder.i.c() is true.
 */
package app.itemdetail.action

import ch.i_2
import iteminfo.ShipmentSubtypesState
import m0.E_2

class ShipmentEventFilter(
    private val stateHolder: E_2,
    private val shipmentState: ShipmentSubtypesState,
    private val onEvent: (ItemDetailSection) -> Unit
) : i_2<ItemDetailSection> {
    override suspend fun c(value: ItemDetailSection) {
        if (value == ItemDetailSection.ItemDetailSubtypesForShipment && stateHolder.i.c()) {
            // When the subtypes list is empty, ItemDetailSubtypesForShipment is dropped even if
            // i.c() is true, matching ShipmentSubtypesItem, which draws subtypes only when there
            // are some.
            if (shipmentState.subtypes.isNotEmpty()) {
                onEvent(value)
            }
        } else if (
            value == ItemDetailSection.RecommendedItemsHeader && stateHolder.i.c()) {
            onEvent(value)
        }
    }
}
