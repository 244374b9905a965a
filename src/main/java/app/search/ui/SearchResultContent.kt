/*
 * Shows the search results area in one of three forms: a placeholder while refreshing, a lazy list
 * of ranked item rows once state.loadState is Loaded, and otherwise a scrollable, centred error
 * text with a retry button. The refresh flag is the invoke argument, not part of state, and it
 * takes precedence over any load state. Row clicks become SearchAction.ItemSelected through
 * onAction.
 */
package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.Placeholder
import app.ui.compose.RetryButtonComposable

internal class SearchResultContent(
    private val state: SearchUiState,
    private val onAction: (SearchAction) -> Unit,
    private val onRetry: () -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(isRefreshing: Boolean) {
        if (isRefreshing) {
            Placeholder(enabled = true)
        } else {
            // Every load state other than Loaded falls to the error branch.
            when (state.loadState) {
                LoadState.Loaded -> {
                    // Created inside the Loaded branch, so the scroll position lasts only while
                    // the list stays shown; after refreshing or an error, the list starts again at
                    // the top.
                    val listState = rememberLazyListState()
                    // One row per ranked item, its rank counted from 1; a click sends the item's index.
                    val content: LazyListScope.() -> Unit = remember(state, onAction) {
                        {
                            itemsIndexed(state.items) { index, item ->
                                ItemRow(index + 1, item, Modifier.clickable { onAction(SearchAction.ItemSelected(index)) })
                            }
                        }
                    }
                    // The content lambda is remembered on state and onAction, so LazyColumn gets
                    // the same instance across recompositions until one of them changes.
                    LazyColumn(
                        state = listState,
                        content = content
                    )
                }
                else -> {
                    // The error message with a retry button.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(PaddingValues(vertical = 64.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        Text(text = stringResource(R.string.error))
                        // Clicking calls onRetry directly rather than going through onAction.
                        OutlinedButton(onClick = onRetry, content = RetryButtonComposable)
                    }
                }
            }
        }
    }
}
