/*
 * Holds the screen's state getters and user callbacks, and when invoked as a composable lays out
 * the app bar, a control row and the category list, in that order. User actions are not handled
 * here; they are forwarded to the constructor's callbacks. On each composition, filterState
 * supplies the checked flag, the current sort order and the selected category ids. The only local
 * state is whether the sort dialog is open.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import components.AppBar
import components.ModifierFactory
import app.ui.ScrollBehavior
import app.listing4.SearchSortOrder

/** App bar content of the search result screen: title bar, toggle and sort row, and the category list. */
internal class SearchFilterBarContent(
    private val isLoading: () -> Boolean,
    private val filterState: SearchFilterState,
    private val onFilterChange: (ItemCategory) -> Unit,
    private val stateHolder: SearchState,
    private val onSearchStateChange: (G1.K_2) -> Unit,
    private val scrollState: X0.l_2,
    private val onFirstClick: () -> Unit,
    private val onClear: () -> Unit,
    private val onRetry: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onItemSelected: (SearchSortOrder) -> Unit,
) {
    @Composable
    operator fun invoke(appBarLayout: ModifierFactory) {
        AppBar(
            title = {
                SearchAppBarTitle(stateHolder, filterState, onSearchStateChange, scrollState, onFirstClick)
            },
            navigationIcon = { SearchAppBarNavigationIcon(onClear) },
            actions = { SearchAppBarActions(onRetry) },
            elevation = 0.dp,
        )
        // isLoading is read on each composition. While it returns true, both the control row and
        // the category list get Scroll(true); otherwise both are pinned, because the same behavior
        // value feeds both modifiers.
        val behavior: ScrollBehavior = if (isLoading()) ScrollBehavior.Scroll(true) else ScrollBehavior.Pin
        Row(
            modifier = appBarLayout.withScrollBehavior(
                Modifier.fillMaxWidth().height(48.dp),
                behavior,
            ),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            val checked = filterState.isToggled()
            // The whole row is the toggle target, so tapping the label also calls onToggle with
            // the new value.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .toggleable(value = checked, role = Role.Checkbox, onValueChange = onToggle)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null onCheckedChange gives the checkbox no click handling of its own, so it
                // only mirrors checked and taps go to the row.
                Checkbox(checked = checked, onCheckedChange = null)
                Text(stringResource(2131953183))
            }
            // rememberSaveable keeps the open flag across activity recreation, so an open dialog
            // reappears after, for example, a rotation.
            val showSortDialog = rememberSaveable { mutableStateOf(false) }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(onClickLabel = stringResource(2131951813), onClick = { showSortDialog.value = true })
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(stringResource(filterState.currentSortOrder().labelResId()))
                Icon(D0.a_2.a(), contentDescription = null)
            }
            if (showSortDialog.value) {
                // Dismissing by back press or by a tap outside resets the flag, and the dialog
                // content receives the same state object.
                Dialog(onDismissRequest = { showSortDialog.value = false }) {
                    SortOrderDialogContent(onItemSelected, showSortDialog)
                }
            }
        }

        // Visibility and selection are passed as method references, so the list queries
        // filterState per category; its modifier carries the same scroll behavior as the control
        // row.
        CategoryListContent(
            filterState::isFilterVisible,
            filterState::isFilterSelected,
            onFilterChange,
            filterState.getSelectedIds(),
            appBarLayout.withScrollBehavior(Modifier, behavior),
        )
    }
}
