package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.internal.ads.E20
import app.common2.mutableOrderedSetSaver
import app.listing4.CategoryFilter
import app.listing4.ColorOption
import app.listing4.ConditionOption
import app.listing4.PercentOption
import app.search.ui.CategorySheet
import app.search.ui.ItemSize
import app.search.ui.ItemSizeGroup
import app.search.ui.ItemBrand
import app.search.ui.ItemCategory
import app.search.ui.SizeDialogs

/**
 * Hosts the bottom sheet for one filter type; each callback receives the user's final choice, and
 * the sheet dismisses itself after it.
 */
internal class FilterBottomSheet(
    private val type: ItemCategory,
    private val state: SearchFilterStore,
    private val onBrandsSelected: (List<ConditionOption>) -> Unit,
    private val onSizesSelected: (List<ColorOption>) -> Unit,
    private val onPriceSelected: (PercentOption) -> Unit,
    private val onConditionSelected: (CategoryFilter) -> Unit,
    private val onItemSelected: (CategoryItem) -> Unit,
    private val onTypeSelected: (ItemCategory) -> Unit,
    private val onSubmit: (ItemSizeGroup, List<ItemSize>, Set<Int>) -> Unit,
    private val onSelectionsChanged: (List<ItemBrand>, Set<Int>) -> Unit,
) {
    @Composable
    fun ColumnScope.Content(dismiss: () -> Unit) {
        // Each branch keeps its own saveable selection, so a pending, unapplied choice survives
        // configuration change until applied or dismissed.
        when (type) {
            ItemCategory.Condition -> {
                /**
                 * Shows the multi-select dialog for conditions.
                 */
                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialConditionSelection(state) },
                )
                // Handlers are remembered against the same selection instance so they mutate the
                // set the dialog is rendering.
                val onCheckedChange = remember(selection) { ConditionCheckedChange(selection) }
                val onClear = remember(selection) { ConditionClear(selection) }
                val onApply = remember(onBrandsSelected, selection, dismiss) {
                    ConditionSubmit(onBrandsSelected, selection, dismiss)
                }
                showBrandFilter(this, selection, onCheckedChange, onClear, onApply, dismiss)
            }

            ItemCategory.Category -> {
                /**
                 * Shows the category list.
                 */
                val filter = state
                    .sizeGroups()
                    ?: return

                val filterId = state.selectedSizeId()

                val onClick = remember(onItemSelected, filter, dismiss) {
                    CategoryClick(filter, dismiss, onItemSelected)
                }
                val onTypeClick = remember(onTypeSelected, dismiss) {
                    CategoryTypeClick(dismiss, onTypeSelected)
                }
                CategorySheet.showCategorySheet(
                    this,
                    filterId,
                    onClick,
                    onTypeClick,
                    dismiss,
                    filter,
                )
            }

            ItemCategory.Size -> {
                // Returns early, before any remember call, when no size group is available; the
                // branch then shows nothing.
                val cubit = state
                    .sizeGroup()
                    ?: return

                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state, cubit) { InitialSizeSelection(state, cubit) },
                )
                val onCheckedChange = remember(selection) { SizeCheckedChange(selection) }
                // Clearing needs the group as well as the selection, unlike the condition clear.
                val onClear = remember(cubit, selection) { SizeClear(cubit, selection) }
                val onApply = remember(onSubmit, cubit, selection, dismiss) {
                    SizeSubmit(onSubmit, cubit, selection, dismiss)
                }

                // A named group gives a title like "searching for size X"; an unnamed one falls
                // back to the generic sizes title.
                val sizeGroupName =
                    cubit.name?.let {
                        stringResource(R.string.searching_for_size_, it)
                    }
                val sizesTitle = sizeGroupName ?: stringResource(
                    R.string.sizes
                )
                SizeDialogs.showSizeSelection(
                    this,
                    selection,
                    onCheckedChange,
                    onClear,
                    onApply,
                    dismiss,
                    sizesTitle,
                    cubit.sizes,
                )
            }

            ItemCategory.Brand -> {
                /**
                 * Shows the selection dialog for brands.
                 */
                val dimensions = state.colorList()
                    ?: return

                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialBrandSelection(state) },
                )
                val onCheckedChange = remember(selection) { BrandCheckedChange(selection) }
                // Keyed on the list so the submit maps the selection against the same list the
                // dialog shows.
                val onApply = remember(onSelectionsChanged, dimensions, selection, dismiss) {
                    BrandSubmit(onSelectionsChanged, dimensions, selection, dismiss)
                }
                SizeDialogs.showSizeDialog(
                    this,
                    selection,
                    onCheckedChange,
                    onApply,
                    dismiss,
                    dimensions,
                )
            }

            ItemCategory.Color -> {
                /**
                 * Shows the selection dialog for colors.
                 */
                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialColorSelection(state) },
                )
                val onCheckedChange = remember(selection) { ColorCheckedChange(selection) }
                val onApply = remember(onSizesSelected, selection, dismiss) {
                    ColorSubmit(onSizesSelected, selection, dismiss)
                }
                showColorFilter(this, selection, onCheckedChange, onApply, dismiss)
            }

            // No sheet is shown for this filter.
            ItemCategory.AnonymousShipping -> Unit

            ItemCategory.SuperKangen -> {
                // Single-choice filters read the current value directly and need no saveable set,
                // since picking applies at once.
                val selection = state.condition()
                val onSelect = remember(onPriceSelected, dismiss) {
                    SuperKangenSelect(dismiss, onPriceSelected)
                }
                selectionSheet(this, selection, onSelect, dismiss)
            }

            ItemCategory.OfficialShop -> {
                val filter = state.categoryFilter()
                val onSelect = remember(onConditionSelected, dismiss) {
                    OfficialShopSelect(dismiss, onConditionSelected)
                }
                E20.a(this, filter, onSelect, dismiss)
            }
        }
    }
}
