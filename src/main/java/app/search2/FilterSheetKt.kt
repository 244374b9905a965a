package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.brand.BrandScreens
import app.category.CategoryPickerDialog
import app.colorpicker.ColorPickerComponents
import app.listing4.CategoryFilter
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.selector.EnumPickerDialogs
import app.selector.SelectorDialog
import app.sizegroup.SizeGroupScreens
import app.sizegroup.SizeSelectionComponents

/**
 * Shows one dialog for each state check that is true; several can be open at once, and every
 * dismissal reports false to the caller.
 */
@Composable
fun FilterSheet(
    onDismissRequest: (Boolean) -> Unit,
    onEditItemSelected: () -> Unit,
    onClearItemSelected: () -> Unit,
    onBrandsSelected: (List<Int>) -> Unit,
    onCategoriesSelected: (List<CategoryInfo>) -> Unit,
    onSizeGroupSelected: (List<Int>) -> Unit,
    onSizesSelected: (List<Int>, List<Int>) -> Unit,
    onColorsSelected: (List<Int>) -> Unit,
    onConditionsSelected: (List<ItemStatus>) -> Unit,
    onTransactionTypeSelected: (Int) -> Unit,
    onOfficialShopFilterSelected: (CategoryFilter) -> Unit,
    onSuperKangenFilterSelected: (PercentOption) -> Unit,
    uiState: SearchConditionState,
) {
    // Every flag of the state shows its own selection dialog
    if (uiState.isFiltered()) {
        // This dialog's cancel button edits the current item and its OK button clears it, so the
        // labels do not match the callbacks.
        DismissableContainer(
            onDismissRequest = { onDismissRequest(false) },
            onCancelClick = onEditItemSelected,
            onOkClick = onClearItemSelected
        )
    }

    if (uiState.isRefreshing()) {
        BrandScreens.showBrandDialog(
            onDismissRequest = { onDismissRequest(false) },
            onSelected = onBrandsSelected,
            items = uiState.availableItems(),
        )
    }

    if (uiState.isExpanded()) {
        CategoryPickerDialog(
            onDismissRequest = { onDismissRequest(false) },
            onSelected = onCategoriesSelected,
            initialSelection = uiState.selectedItems(),
        )
    }

    // The group dialog targets the first selected item, or 0 when nothing is selected.
    if (uiState.hasSelection()) {
        SizeGroupScreens.SizeGroupDialog(
            onDismissRequest = { onDismissRequest(false) },
            onSelected = onSizeGroupSelected,
            targetGroupId = uiState.selectedItems().firstOrNull() ?: 0,
        )
    }

    // The dialog caps selections at the filter count, so it is only shown when that count is
    // positive.
    if (uiState.filterCount() > 0) {
        SizeSelectionComponents.SizeSelectionDialog(
            onDismissRequest = { onDismissRequest(false) },
            onSizesSelected = { groupIds, sizeIds ->
                onSizesSelected(groupIds, sizeIds)
                onDismissRequest(false)
            },
            availableSortOrders = uiState.sortOrder().takeIf { uiState.filterCount() == it }
                ?.let { uiState.pendingItems() } ?: emptyList(),
            maxSelections = uiState.filterCount()
        )
    }

    if (uiState.isLoading()) {
        ColorPickerComponents.ColorSelectionDialog(
            onDismissRequest = { onDismissRequest(false) },
            items = uiState.itemColors(),
            onColorsSelected = onColorsSelected
        )
    }

    if (uiState.hasResults()) {
        ItemConditionDialog(
            onDismissRequest = { onDismissRequest(false) },
            onConditionsSelected = onConditionsSelected,
            items = uiState.itemStatuses(),
        )
    }

    if (uiState.hasError()) {
        TransactionTypeDialog(
            onDismissRequest = { onDismissRequest(false) },
            onTransactionTypeSelected = onTransactionTypeSelected
        )
    }

    // The selected option comes from the category filter so the picker opens on the current
    // choice.
    if (uiState.canSearch()) {
        EnumPickerDialogs.showPickerDialog(
            onDismissRequest = { onDismissRequest(false) },
            onOptionSelected = onOfficialShopFilterSelected,
            selectedOption = uiState.categoryFilter(),
        )
    }

    if (uiState.isEnabled()) {
        SelectorDialog(
            onDismissRequest = { onDismissRequest(false) },
            onOptionSelected = onSuperKangenFilterSelected,
            selectedOption = uiState.percentOption()
        )
    }
}

/**
 * The modifier parameter is accepted, but the action bar always gets a plain Modifier.
 */
@Composable
fun DismissableContainer(
    onDismissRequest: () -> Unit,
    onCancelClick: () -> Unit,
    onOkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        ActionBar(
            modifier = Modifier,
            onCancelClick = onCancelClick,
            onOkClick = onOkClick,
        )
    }
}
