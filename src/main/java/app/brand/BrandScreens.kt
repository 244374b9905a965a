/*
 * Lays out the multiple-brand selection UI. BrandScreen puts BrandSearchScreen inside a dialog
 * and, by default, takes its view model from the composition. BrandPicker stacks the searchable
 * brand list over clear and enter actions. Search text is written straight into the state holder,
 * and on enter the chosen brands are read from its selectedBrands map.
 */
package app.brand

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.AlertDialogActions
import jp.co.ixralia.fril.model.item.Brands

@Composable
internal fun BrandScreen(
    onDismiss: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    modifier: Modifier,
    viewModel: SelectMultipleBrandsViewModel = viewModel()
) {
    // Dismissing the dialog from outside calls the same onDismiss that is passed to the search
    // screen.
    Dialog(
        onDismissRequest = onDismiss,
        content = {
            BrandSearchScreen(
                viewModel = viewModel,
                onDismiss = onDismiss,
                onBrandsSelected = onBrandsSelected,
                modifier = modifier,
            )
        }
    )
}

@Composable
fun BrandPicker(
    state: BrandSearchStateHolder,
    onBack: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    onBrandToggle: (Brands.Brand, Boolean) -> Unit,
    onEnter: () -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        val postBuildStoreString = stringResource(2131953228, 20)
        // Built once per state and toggle callback, then called with the list's scope and groups
        // to draw each group.
        val brandGroupListContent = remember(state, onBrandToggle) {
            BrandGroupListContent2(state, onBrandToggle)
        }
        // The list has weight 1f, so it takes the space left over after the action row.
        BrandListScreen(
            title = postBuildStoreString,
            uiState = state,
            onReloadWhenError = onBack,
            onSearchQueryChange = { state.searchQuery = it },
            modifier = Modifier.weight(1f),
            brandListContent = { groups -> brandGroupListContent(this, groups) }
        )
        // Clear empties the choice; enter hands the chosen brands on, then closes.
        AlertDialogActions(
            confirmButton = {
                ActionButtons(
                    state = state,
                    onClear = onClear,
                    onEnter = { onBrandsSelected(state.selectedBrands.values.toList()); onEnter() }
                )
            }
        )
    }
}
