/*
 * Wraps ListContent in a Surface filled with the theme's background color, passing the holder and
 * activity through unchanged.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.purchaseitemlist.flows.PurchaseItemListHolder

@Composable
fun ScreenContent(
    holder: PurchaseItemListHolder,
    activity: PurchaseItemListActivity,
) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        ListContent(
            holder = holder,
            activity = activity,
        )
    }
}
