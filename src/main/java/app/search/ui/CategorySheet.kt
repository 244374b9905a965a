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
        onClick = onCloseClick
    )
    // Each category becomes a chip with its name and image, always passing 2 and null in the other
    // two slots.
    val items = categories.map { itemCategory ->
        SelectChipItem(2, itemCategory.name, null, itemCategory.imageUrl)
    }
    // These ids line up with items by position, so selectedCategory is matched against category
    // ids rather than list indexes.
    val selectedIndex = categories.map { itemCategory -> itemCategory.categoryId }
    SelectionMenu(
        selectedItemIndex = selectedCategory,
        onItemSelected = onSelect,
        onClearClick = onClear,
        items = items,
        selectedIndex = selectedIndex,
        childImageSize = null,
    )
}
