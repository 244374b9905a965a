/*
 * Renders the shipment row with ShipmentSubtypes on top, shown only when shipmentState has
 * subtypes, followed by ShippingDetails, which always renders from uiState and reports clicks
 * through onSubtypeClick.
 */
package app.itemdetail.action

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import iteminfo.ItemDetailEvent
import iteminfo.ItemInfoUiState
import iteminfo.ShipmentSubtypes
import iteminfo.ShipmentSubtypesState
import iteminfo.ShippingDetails

class ShipmentSubtypesItem(
    private val shipmentState: ShipmentSubtypesState,
    private val uiState: ItemInfoUiState,
    private val onSubtypeClick: (ItemDetailEvent) -> Unit
) {

    @Composable
    fun Content(item: LazyItemScope) {
        Column(modifier = Modifier) {
            // When the subtypes list is empty, the Column holds only ShippingDetails, so the row
            // still appears.
            if (shipmentState.subtypes.isNotEmpty()) {
                ShipmentSubtypes(shipmentState, null)
            }
            ShippingDetails(uiState, onSubtypeClick, null)
        }
    }
}
