package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import app.common2.viewModelHost
import jp.co.ixralia.fril.model.item.Brands

class BrandListItems(
    private val brands: List<Brands.Brand>,
    private val viewModel: BrandSearchStateHolder,
    private val onBrandSelected: (Brands.Brand, Boolean) -> Unit
) {
    @Composable
    public operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val brand = brands[index]
        // Selection is keyed by brand id, so two Brand objects with the same id both show as
        // checked.
        val isSelected = viewModel.selectedBrands.containsKey(brand.id)
        val text = brand.name.orEmpty()
        val subText = brand.kanaName.orEmpty()
        // Keyed on the callback and brand so the listener is rebuilt only when either changes, not
        // on every recomposition.
        val onCheckedChange = remember(onBrandSelected, brand) {
            CheckedChangeListener(onBrandSelected, brand)
        }
        // A checked brand stays enabled even when brandSuggestions is false, so it can always be
        // unchecked.
        val isEnabled = isSelected || viewModel.brandSuggestions.value

        BrandCheckItem(
            text = text,
            subText = subText,
            checked = isSelected,
            onCheckedChange = onCheckedChange,
            modifier = null,
            enabled = isEnabled
        )
    }
}

@Composable
internal fun showBrandDialog(
    selectedBrandIds: List<Int>,
    onDismissRequest: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on selectedBrandIds, so a new id list discards the holder and any unsaved picks in it.
    val settingsStateHolder = remember(selectedBrandIds) {
        SettingsStateHolder(selectedBrandIds)
    }
    viewModelHost(
        viewModel = settingsStateHolder,
        content = {
            EmailReceptionSettingsHandler(
                modifier = modifier,
                onDismissRequest = onDismissRequest,
                onBrandsSelected = onBrandsSelected
            )
        }
    )
}
