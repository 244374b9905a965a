/*
 * Provides the multiple-brand picker's checkbox rows and a dialog entry point. Each row reads its
 * selection and the remaining capacity from the search state holder, and reports checks through a
 * callback. showBrandDialog wraps the initially selected ids as saved arguments for a view-model
 * host that shows BrandScreen.
 */
package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.common2.viewModelHost
import jp.co.ixralia.fril.model.item.Brands
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import app.ui.CheckboxRow

/** One brand of the multiple-brand picker's list: a checkbox row with its name and reading. */
@Composable
fun BrandListItems(
    brand: Brands.Brand,
    viewModel: BrandSearchStateHolder,
    onBrandSelected: (Brands.Brand, Boolean) -> Unit
) {
    run {
        // Selection is keyed by brand id, so brands that share an id also share one checked state.
        val isSelected = viewModel.selectedBrands.containsKey(brand.id)
        val text = brand.name.orEmpty()
        val subText = brand.kanaName.orEmpty()
        // Remembered per callback and brand, so the row keeps a stable lambda across
        // recompositions.
        val onCheckedChange: (Boolean) -> Unit = remember(onBrandSelected, brand) {
            { checked -> onBrandSelected(brand, checked) }
        }
        // A checked brand stays enabled when the selection limit is reached, so it can always be
        // unchecked.
        val isEnabled = isSelected || viewModel.hasRoomForMoreItems

        CheckboxRow(checked = isSelected, onCheckedChange = onCheckedChange, enabled = isEnabled) {
            Column {
                Text(text)
                Text(subText, style = MaterialTheme.typography.caption)
            }
        }
    }
}

@Composable
internal fun showBrandDialog(
    selectedBrandIds: List<Int>,
    onDismissRequest: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt only when the id list changes, and the ids are put into a new ArrayList before being
    // wrapped.
    val settingsStateHolder = remember(selectedBrandIds) {
        SelectedBrandParams(ArrayList(selectedBrandIds))
    }
    viewModelHost(
        savedArgs = settingsStateHolder,
        keepAlive = false,
        content = {
            BrandScreen(
                modifier = modifier,
                onDismiss = onDismissRequest,
                onBrandsSelected = onBrandsSelected
            )
        }
    )
}
