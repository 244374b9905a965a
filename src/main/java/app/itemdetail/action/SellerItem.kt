/*
 * Wraps SellerSection as one lazy list row, binding its state and event callback at construction
 * and passing null as the third argument.
 */
package app.itemdetail.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import seller.SellerEvent
import seller.SellerSection
import seller.SellerState

class SellerItem(
    private val sellerState: SellerState,
    private val onSellerAction: (SellerEvent) -> Unit
) {

    @Composable
    fun Content(item: LazyItemScope) {
        SellerSection(sellerState, onSellerAction, null)
    }
}
