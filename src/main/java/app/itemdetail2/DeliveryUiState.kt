/*
 * Holds the feature list DeliveryScreen renders, as observable snapshot state.
 */
package app.itemdetail2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.ItemDetail

internal class DeliveryUiState {
    val items = SnapshotStateList<ItemDetail.Info.CategoryFeature>()
}
