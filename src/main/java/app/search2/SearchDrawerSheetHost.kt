package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.SearchCondition
import app.search.ui.ValueGetterReference

@Composable
fun SearchDrawerSheetHost(
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier,
    externalSearchCondition: ValueGetterReference,
    closeDrawer: suspend (() -> Unit) -> Unit
) {
    // Thin wrapper that forwards every argument unchanged, so callers can use named parameters.
    SearchConditionContent(onSearch, modifier, externalSearchCondition, closeDrawer)
}
