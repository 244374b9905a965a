/*
 * Shows a titled category picker that makes one FilterListItem per category. It passes
 * SelectionMenu the currently selected id, a parallel list of ids and the select, clear and close
 * callbacks.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ColumnScope.CategorySheet(
    selectedCategory: Int?,
    onSelect: (id: Int) -> Unit,
    onClear: () -> Unit,
    onCloseClick: () -> Unit,
    categories: List<ItemCategory>
) {
    TitleBar(
        title = stringResource(id = ItemSection.Category.titleRes),
        onCloseClick = onCloseClick
    )
    // Each category becomes a row with its name and image.
    val items = categories.map { itemCategory ->
        FilterListItem(itemCategory.name, iconUrl = itemCategory.imageUrl)
    }
    // Built in the same order as items, so index n in both lists refers to the same category.
    val selectedIndex = categories.map { itemCategory -> itemCategory.id }
    SelectionMenu(
        selectedItemIndex = selectedCategory,
        onItemSelected = onSelect,
        onClearClick = onClear,
        items = items,
        selectedIndex = selectedIndex,
        childImageSize = null,
    )
}
