/*
 * Builds the filter sheet's dialogs from one SearchConditionState. Each dialog is composed only
 * while its state check holds. Each dialog reports its dismissal back through onDismissRequest
 * with its own DetailSearchDialog value, so the caller can tell which dialog closed. The
 * selections are passed out through the matching callbacks. The checks are independent ifs, so two
 * or more dialogs can be composed in the same pass if several checks are true together.
 * DismissableContainer wraps the edit ActionBar in a plain Dialog.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.brand.showBrandDialog
import app.category.CategoryPickerDialog
import app.colorpicker.ColorSelectionDialog
import app.itemdetail.Category
import app.itemdetail.SizeGroup
import app.listing4.ItemColor
import app.listing4.TransactionType
import jp.co.ixralia.fril.model.item.Brands
import app.listing4.CategoryFilter
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.selector.showPickerDialog
import app.selector.SelectorDialog
import app.sizegroup.SizeGroupDialog
import app.sizegroup.SizeSelectionDialog

@Composable
fun FilterSheet(
    onDismissRequest: (DetailSearchDialog) -> Unit,
    onEditItemSelected: () -> Unit,
    onClearItemSelected: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    onCategoriesSelected: (List<Category>) -> Unit,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    onSizesSelected: (SizeGroup?, List<Int>) -> Unit,
    onColorsSelected: (List<ItemColor>) -> Unit,
    onConditionsSelected: (List<ItemStatus>) -> Unit,
    onTransactionTypeSelected: (TransactionType?) -> Unit,
    onOfficialShopFilterSelected: (CategoryFilter) -> Unit,
    onSuperKangenFilterSelected: (PercentOption) -> Unit,
    uiState: SearchConditionState,
) {
    // Every flag of the state shows its own selection dialog
    if (uiState.selectActionDialogTarget != null) {
        // In this dialog the cancel button calls onEditItemSelected and the OK button calls
        // onClearItemSelected; closing it any other way reports DetailSearchDialog.Edit.
        DismissableContainer(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.Edit) },
            onCancelClick = onEditItemSelected,
            onOkClick = onClearItemSelected
        )
    }

    if (uiState.isLoading()) {
        showBrandDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectBrands) },
            onBrandsSelected = onBrandsSelected,
            selectedBrandIds = uiState.getBrandIds(),
        )
    }

    if (uiState.isRefreshing()) {
        CategoryPickerDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectCategories) },
            onCategoriesSelected = onCategoriesSelected,
            selectedCategoryIds = uiState.getCategoryIds(),
        )
    }

    if (uiState.hasSelection()) {
        // Only the first selected category is used; with no categories selected the dialog gets 0
        // as the category id.
        SizeGroupDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectSizeGroup) },
            onSizeGroupSelected = onSizeGroupSelected,
            categoryId = uiState.getCategoryIds().firstOrNull() ?: 0,
        )
    }

    if (uiState.filterCount() > 0) {
        // After a size pick, the sizes are passed out first and then this dialog reports itself
        // dismissed, so the caller does not need a separate close action.
        SizeSelectionDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectSizes) },
            onSizesSelected = { groupIds, sizeIds ->
                onSizesSelected(groupIds, sizeIds)
                onDismissRequest(DetailSearchDialog.SelectSizes)
            },
            selectedSizeIds = uiState.getSizeGroupId().takeIf { uiState.filterCount() == it }
                ?.let { uiState.getSizeIds() } ?: emptyList(),
            sizeGroupId = uiState.filterCount()
        )
    }

    if (uiState.isEditable()) {
        ColorSelectionDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectColors) },
            selectedItemColors = uiState.itemColors(),
            onItemColorsSelected = onColorsSelected
        )
    }

    if (uiState.hasResults()) {
        ItemConditionDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectConditions) },
            onItemConditionsSelected = onConditionsSelected,
            selectedItemConditions = uiState.itemStatuses(),
        )
    }

    if (uiState.isSelectionMode()) {
        // Unlike the other pickers, this dialog is given no current selection to pre-mark.
        TransactionTypeDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectTransactionType) },
            onTransactionTypeSelected = onTransactionTypeSelected
        )
    }

    if (uiState.canSearch()) {
        showPickerDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectOfficialShopFilter) },
            onSelected = onOfficialShopFilterSelected,
            selected = uiState.categoryFilter(),
        )
    }

    if (uiState.isEnabled()) {
        SelectorDialog(
            onDismissRequest = { onDismissRequest(DetailSearchDialog.SelectSuperKangenFilter) },
            onSelected = onSuperKangenFilterSelected,
            selected = uiState.percentOption()
        )
    }
}

@Composable
fun DismissableContainer(
    onDismissRequest: () -> Unit,
    onCancelClick: () -> Unit,
    onOkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Dialog's own dismiss, such as a back press or an outside tap, goes to onDismissRequest;
    // the ActionBar buttons go to their own callbacks.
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
