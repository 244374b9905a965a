/*
 * Passes its four arguments unchanged to DetailSearchScreen, reordered into that function's
 * positional order, and adds nothing else.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.SearchCondition

@Composable
fun SearchDrawerSheetHost(
    onSearch: (SearchCondition) -> Unit,
    modifier: Modifier = Modifier,
    externalSearchCondition: () -> SearchCondition,
    closeDrawer: suspend (() -> Unit) -> Unit
) {
    DetailSearchScreen(onSearch, modifier, externalSearchCondition, closeDrawer)
}
