/*
 * Chooses what the results area shows: a loading indicator, an error, an empty state or the
 * scrollable result list.
 */
package app.feed2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The checks run in order, so loading hides everything else and an error wins over results. For
 * example, isLoading false, hasError true and three results shows ErrorStateContent. The click
 * adapter is remembered per onItemSelected.
 */
class ListStateContent(private val state: WalkthroughState, private val lazyState: LazyListState, private val onItemSelected: (UiEvent) -> Unit, private val modifier: Modifier) : @Composable (Boolean) -> Unit { @Composable override fun invoke(isLoading: Boolean) { if (isLoading) LoadingIndicator() else if (state.hasError.value) ErrorStateContent() else if (state.results.value.isEmpty()) EmptyStateContent() else { val onItemClick = remember(onItemSelected) { ItemClickAdapter(onItemSelected) }; ScrollableList(lazyState = lazyState, state = state, onItemClick = onItemClick, modifier = modifier.padding(top = 16.dp)) } } }
