/*
 * Builds the search results screen's app bar and the extras that follow the query box's focus.
 * SearchBarState holds one focus flag that the query box's onFocusChanged writes. SearchTopBar
 * reads it to swap back for close, SearchQueryBar reads it to show the suggestions dropdown, and
 * SearchBarNestedScrollConnection reads it to drop the focus when the results scroll vertically.
 * The keyboard's search action clears the focus before reporting the query, so the dropdown hides
 * as the search starts. The sort label opens a dialog of orders, and a scrolling chip row offers
 * each filter section.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.listing4.SearchSortOrder

/**
 * This spacing is shared with the filter sheets' rows as well as the chip row here.
 */
internal val DefaultSpacing = 8.dp

/** Whether the results screen's query box has the focus. */
class SearchBarState {
    /**
     * It is backed by Compose state, so every composable reading it recomposes when the query box
     * gains or loses focus.
     */
    var isFocused by mutableStateOf(false)
}

/**
 * The instance survives recompositions of the caller but is lost when the caller leaves the
 * composition.
 */
@Composable
fun rememberSearchBarState(): SearchBarState = remember { SearchBarState() }

/** The scrim over the results while the query box is in use. */
@Composable
fun SearchScrim() {
    // onSurface at 0.32 alpha dims whatever lies under the full-size box.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.onSurface.copy(alpha = 0.32f)))
}

/** Scrolling the results takes the focus from the query box. */
class SearchBarNestedScrollConnection(
    private val searchBarState: SearchBarState,
    private val focusManager: FocusManager,
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only vertical movement counts; a delta with y equal to 0 leaves the focus as it is.
        if (searchBarState.isFocused && available.y != 0f) focusManager.clearFocus()
        // Returning Offset.Zero consumes nothing, so the scroll itself goes on unchanged.
        return Offset.Zero
    }
}

/** [content] with the suggestions dropped down under the app bar while the query box has the focus. */
@Composable
fun SearchQueryBar(
    searchBarState: SearchBarState,
    suggestions: () -> List<String>?,
    onSearchSuggestItemClick: (String, Int) -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        // The dropdown is keyed on both lambdas, so it is rebuilt only when the caller passes new
        // ones. Suggestions go in as a lambda, not a list, so a null list becomes empty only when
        // it is read.
        val dropdown = remember(suggestions, onSearchSuggestItemClick) {
            // The dropdown reports (index, query), and this swaps them into the caller's (query,
            // index) order.
            AnimatedVisibilityContent({ suggestions().orEmpty() }) { index, query -> onSearchSuggestItemClick(query, index) }
        }
        // The dropdown shows only while focused and while suggestions are neither null nor empty.
        // The 56.dp top padding puts it below the bar's height.
        AnimatedVisibility(searchBarState.isFocused && !suggestions().isNullOrEmpty(), Modifier.padding(top = 56.dp)) {
            dropdown(this)
        }
    }
}

/**
 * The app bar: back (or, while typing, close), the query box, the sort order (a tap lists the
 * orders) and the filter sections.
 */
@Composable
fun SearchTopBar(
    onCloseSearchClick: () -> Unit,
    state: SearchFilterState,
    onSelectSearchOrder: (SearchSortOrder) -> Unit,
    searchBarState: SearchBarState,
    onSearchQueryTextChange: (String) -> Unit,
    focusManager: FocusManager,
    onSubmitSearchQuery: () -> Unit,
    onBackClick: () -> Unit,
    onDetailSearchClick: () -> Unit,
    onFilterChipClick: (ItemSection) -> Unit,
    onClearFilter: (ItemSection) -> Unit,
) {
    Column(Modifier.background(MaterialTheme.colors.surface)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (searchBarState.isFocused) {
                FrilTopAppBarContent(onCloseSearchClick)
            } else {
                IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            }
            TextField(
                value = state.getSearchText().text,
                onValueChange = onSearchQueryTextChange,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus(); onSubmitSearchQuery() }),
                modifier = Modifier.weight(1f).onFocusChanged { searchBarState.isFocused = it.isFocused },
            )
            // This holds whether the sort dialog is open. SortOptionsScaffold is handed the same
            // state, so it can close the dialog too.
            val sortExpanded = remember { mutableStateOf(false) }
            // The label is the name resource of getPriceFilter(), and a tap only opens the dialog.
            Text(stringResource(state.getPriceFilter().nameResId), Modifier.clickable { sortExpanded.value = true }.padding(12.dp))
            if (sortExpanded.value) {
                Dialog(onDismissRequest = { sortExpanded.value = false }) { SortOptionsScaffold(onSelectSearchOrder, sortExpanded) }
            }
            // The detail search button (the package's icon named as the drawer) opens the drawer.
            IconButton(onDetailSearchClick, content = ComposeSingletons.emptyStateContent)
        }
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = DefaultSpacing)) {
            // There is one chip per ItemSection entry, in declaration order, and a tap reports
            // that section.
            ItemSection.entries.forEach { section ->
                Text(section.sectionLabel(), Modifier.clickable { onFilterChipClick(section) }.padding(DefaultSpacing))
            }
        }
    }
}
