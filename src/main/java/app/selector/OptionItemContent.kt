/*
 * Draws one row of the lazy category list. It looks up the filter at the given index, shows it as
 * selected when it equals the current filter, and adds a full-width divider only after
 * NON_OFFICIAL_ONLY.
 */
package app.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listing4.CategoryFilter
import androidx.compose.material.Divider
import app.ui.SelectableRow
import kotlin.enums.EnumEntries

class OptionItemContent(
    val entries: EnumEntries<CategoryFilter>,
    val selected: CategoryFilter,
    val onSelected: (CategoryFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option = entries[index]
        val isSelected = option == selected
        // SelectAction captures this row's filter, so a tap passes that exact filter to
        // onSelected.
        SelectableRow(
            title = stringResource(option.titleRes),
            selected = isSelected,
            onSelect = SelectAction(onSelected, option),
        )
        if (option == CategoryFilter.NON_OFFICIAL_ONLY) Divider()
    }
}
