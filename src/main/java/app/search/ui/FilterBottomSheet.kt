/*
 * Builds the bottom-sheet body for one filter section, chosen by the type fixed at construction,
 * reading current values from the SearchFilterStore and reporting results through the constructor
 * callbacks. Multi-select sections keep a working selection in a saveable ordered set seeded from
 * the store, and their clear, toggle and apply actions all wrap that same set. Sections whose
 * store data is null return early and draw nothing. The file-level suppression covers the
 * unchecked casts of the action objects to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import app.common2.MutableOrderedSet
import app.common2.mutableOrderedSetSaver
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption

internal class FilterBottomSheet(
    private val type: ItemSection,
    private val state: SearchFilterStore,
    private val onBrandsSelected: (List<ItemStatus>) -> Unit,
    private val onSizesSelected: (List<ItemColor>) -> Unit,
    private val onPriceSelected: (PercentOption) -> Unit,
    private val onConditionSelected: (CategoryFilter) -> Unit,
    private val onItemSelected: (ItemCategory) -> Unit,
    private val onTypeSelected: (ItemSection) -> Unit,
    private val onSubmit: (ItemSizeGroup, List<ItemSize>, Set<Int>) -> Unit,
    private val onSelectionsChanged: (List<ItemBrand>, Set<Int>) -> Unit,
) {
    @Composable
    fun ColumnScope.Content(dismiss: () -> Unit) {
        when (type) {
            // rememberSaveable has no inputs here, so a later change of state does not reset a
            // selection that was already created or restored; the remembered init only supplies
            // the first value.
            ItemSection.Condition -> {
                /**
                 * Shows the multi-select dialog for conditions.
                 */
                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialConditionSelection(state) },
                )
                // Handlers are remembered against the set they wrap so the dialog gets the same
                // instances across recompositions.
                val onCheckedChange = remember(selection) { AdTracker(selection) }
                val onClear = remember(selection) { SortOrderEntriesInvoker(selection) as () -> Unit }
                // Rebuilt whenever the callback, the selection or dismiss changes, so apply never
                // holds an outdated one of them.
                val onApply = remember(onBrandsSelected, selection, dismiss) {
                    SubmitListAction(onBrandsSelected, selection, dismiss) as () -> Unit
                }
                showSizeDialog(selection, onCheckedChange, onClear, onApply, dismiss)
            }

            // If the store has no categories, Content returns at once and no sheet is shown;
            // otherwise the current single category id is passed alongside the list.
            ItemSection.Category -> {
                /**
                 * Shows the category list.
                 */
                val categories = state
                    .getCategories()
                    ?: return

                val categoryId = state.getSingleCategoryId()

                // The click handler takes an Int and is rebuilt when categories changes, so it
                // always works against the list being shown.
                val onClick = remember(onItemSelected, categories, dismiss) {
                    FindByIdAction(categories, dismiss, onItemSelected) as (Int) -> Unit
                }
                val onTypeClick = remember(onTypeSelected, dismiss) {
                    CategorySelectAction(dismiss, onTypeSelected) as () -> Unit
                }
                CategorySheet(
                    categoryId,
                    onClick,
                    onTypeClick,
                    dismiss,
                    categories,
                )
            }

            ItemSection.Size -> {
                // Without a size filter in the store nothing is drawn; the group found here feeds
                // the seed, the clear action, the apply action and the title.
                val sizeGroup = state
                    .getSizeFilter()
                    ?: return

                // The seed is keyed on both state and sizeGroup, unlike the other sections, which
                // key only on state.
                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state, sizeGroup) { ItemListBuilder(state, sizeGroup) as () -> MutableOrderedSet<Int> },
                )
                val onCheckedChange = remember(selection) { SelectionToggleLambda(selection) as (Int, Boolean) -> Unit }
                // Clearing here also captures sizeGroup, whereas the condition section's clear
                // uses the selection alone.
                val onClear = remember(sizeGroup, selection) { CopyIdsAction(sizeGroup, selection) as () -> Unit }
                // onSubmit expects a size group, a size list and an Int set, so the group is
                // captured with the selection.
                val onApply = remember(onSubmit, sizeGroup, selection, dismiss) {
                    ClearSelectionAction(onSubmit, sizeGroup, selection, dismiss) as () -> Unit
                }

                // A named group gives the searching_for_size_ string formatted with that name; a
                // null name falls through to the plain sizes string.
                val sizeGroupName =
                    sizeGroup.name?.let {
                        stringResource(R.string.searching_for_size_, it)
                    }
                val sizesTitle = sizeGroupName ?: stringResource(
                    R.string.sizes
                )
                showSizeSelection(
                    selection,
                    onCheckedChange,
                    onClear,
                    onApply,
                    dismiss,
                    sizesTitle,
                    sizeGroup.sizes,
                )
            }

            ItemSection.Brand -> {
                /**
                 * Shows the selection dialog for brands.
                 */
                val dimensions = state.getBrands()
                    ?: return

                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialBrandSelection(state) },
                )
                val onCheckedChange = remember(selection) { SelectionSetToggleLambda(selection) as (Int, Boolean) -> Unit }
                // Brands have no clear action; apply passes both the brand list and the selection
                // to onSelectionsChanged.
                val onApply = remember(onSelectionsChanged, dimensions, selection, dismiss) {
                    PairedListAction(onSelectionsChanged, dimensions, selection, dismiss) as () -> Unit
                }
                BrandFilter(
                    selection,
                    onCheckedChange,
                    onApply,
                    dismiss,
                    dimensions,
                )
            }

            // Colors, like brands, offer toggle and apply only, with apply reporting through
            // onSizesSelected.
            ItemSection.Color -> {
                /**
                 * Shows the selection dialog for colors.
                 */
                val selection = rememberSaveable(
                    saver = mutableOrderedSetSaver(),
                    init = remember(state) { InitialColorSelection(state) },
                )
                val onCheckedChange = remember(selection) { ColorSelectionHandler(selection) }
                val onApply = remember(onSizesSelected, selection, dismiss) {
                    ListSnapshotAction(onSizesSelected, selection, dismiss) as () -> Unit
                }
                ItemEditDialogContent(selection, onCheckedChange, onApply, dismiss)
            }

            // No sheet is shown for this filter.
            ItemSection.AnonymousShipping -> Unit

            // Single-choice sections keep no local set: the store value is read on every
            // composition and only the select handler is remembered, keyed on its callback and
            // dismiss.
            ItemSection.SuperKangen -> {
                val selection = state.getKangenFilter()
                val onSelect = remember(onPriceSelected, dismiss) {
                    SelectionThenCallback(dismiss, onPriceSelected)
                }
                SelectionSheet(selection, onSelect, dismiss)
            }

            // Same pattern as the section above, reading the official shop filter without a null
            // check and reporting through onConditionSelected.
            ItemSection.OfficialShop -> {
                val filter = state.getOfficialShopFilter()
                val onSelect = remember(onConditionSelected, dismiss) {
                    SelectionThenCallback2(dismiss, onConditionSelected)
                }
                OfficialShopSheet(filter, onSelect, dismiss)
            }
        }
    }
}
