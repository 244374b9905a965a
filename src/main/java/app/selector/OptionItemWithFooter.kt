/*
 * Draws one row of the lazy category list, marking it selected when its filter equals the current
 * one. Unlike the plain row, every row gets a divider below, including the last.
 */
package app.selector

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listing4.CategoryFilter
import androidx.compose.material.Divider
import app.ui.SelectableRow
import kotlin.enums.EnumEntries

class OptionItemWithFooter(
    val entries: EnumEntries<CategoryFilter>,
    val selected: CategoryFilter,
    val onSelected: (CategoryFilter) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val option = entries[index]
        val isSelected = option == selected
        // SelectInvoker binds this row's filter, so a tap reports that filter to onSelected.
        SelectableRow(
            title = stringResource(option.titleRes),
            selected = isSelected,
            onSelect = SelectInvoker(onSelected, option),
        )
        // NON_OFFICIAL_ONLY gets a full-width divider; each other row gets an InsetDivider.
        if (option == CategoryFilter.NON_OFFICIAL_ONLY) Divider() else InsetDivider()
    }
}
