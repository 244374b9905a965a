/*
 * Sends a clicked brand as a selection action, but a brand with an empty name shows a dialog
 * instead.
 */
package app.brand

import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.launch

fun BrandSearchHost.onBrandClick(brand: Brands.Brand) {
    // A null name is not treated as empty here.
    val item = if (brand.name?.isEmpty() == true) {
        viewModelScope.launch { ShowDialogAction(this@onBrandClick)() }
        return
    } else {
        BrandSelectItem.BrandItem(brand)
    }
    this.actions.trySend(item)
}
