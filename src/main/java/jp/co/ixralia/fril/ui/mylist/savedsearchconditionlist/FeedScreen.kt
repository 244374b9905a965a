/*
 * Shows the saved search conditions from the view model's paged loader, each a clickable title
 * over a horizontal row of its items. For the composition's lifetime the view model observes the
 * lifecycle, and its effects channel is read only while the screen is at least STARTED, with each
 * effect forwarded to onEvent. Row clicks send into that same channel with trySend, so a click
 * reaches onEvent through the channel rather than directly. A single footer item after the rows,
 * picked by the load state, shows the error retry, the empty message or the trigger for the next
 * page.
 */
package jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.itemlist.ui.LoadState
import app.feed4.MyListItemCell
import app.ui.PullRefreshContainer
import app.ui.SnackbarHost
import app.ui.TopAppBar
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.receiveAsFlow
import mylist.model.MyListItem

/**
 * The saved search list: a bar whose up button calls [onBack] and the saved searches, each its
 * title and a row of its items, loaded five at a time as the list reaches its end. A condition or
 * an item to open goes to [onEvent].
 */
@Composable
fun FeedScreen(
    onBack: () -> Unit,
    onEvent: (SavedSearchConditionListScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SavedSearchConditionListViewModel = viewModel(factory = SavedSearchConditionListViewModel.Factory),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose, so a replaced view model or lifecycle owner stops
    // receiving lifecycle callbacks.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        // Below STARTED the collection is cancelled, and it starts again on return. receiveAsFlow
        // reads the channel itself, so each effect goes to only one collector.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.receiveAsFlow().collect { onEvent(it) }
        }
    }
    val uiState = viewModel.uiState
    val loader = viewModel.pagedItems
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = stringResource(R.string.title_mylist_saved_search_conditions),
                navigateUp = onBack,
            )
            // The indicator shows only in the Refreshing state; a pull calls load(true), while the
            // retry button and the end-of-list trigger call load(false).
            PullRefreshContainer(
                refreshing = uiState.loadState.value == LoadState.Refreshing,
                onRefresh = { loader.load(true) },
            ) {
                LazyColumn(Modifier.fillMaxSize(), state = uiState.scrollPosition) {
                    // Rows are keyed by id so they keep their state when the list changes; two
                    // conditions with the same id would make the LazyColumn throw.
                    items(uiState.items, key = { it.id }) { condition ->
                        SavedSearchConditionRow(
                            condition = condition,
                            onClick = { viewModel.effects.trySend(SavedSearchConditionListScreenEvent.ConditionAction(condition.condition.savedSearchCondition.condition)) },
                            onItemClick = { viewModel.effects.trySend(SavedSearchConditionListScreenEvent.ItemIdAction(it.itemId)) },
                        )
                    }
                    // The Error state shows a retry message, and Loaded shows either the empty
                    // message or the next-page trigger. Any other state adds no footer.
                    when (uiState.loadState.value) {
                        LoadState.Error -> item {
                            Message(stringResource(R.string.err_connection_failed)) {
                                TextButton(onClick = { loader.load(false) }) { Text(stringResource(R.string.retry)) }
                            }
                        }
                        // The trigger item is composed only once it scrolls into view, and its
                        // effect is keyed on the item count, so it asks once per count: with 10
                        // rows it fires once, and it fires again only after a page has changed the
                        // count.
                        LoadState.Loaded -> if (uiState.items.isEmpty()) {
                            item { Message(stringResource(R.string.mylist_saved_search_conditions_empty)) {} }
                        } else if (uiState.hasMore.value) {
                            // Reaching the end of the list asks for the next page.
                            item { LaunchedEffect(uiState.items.size) { loader.load(false) } }
                        }
                        else -> Unit
                    }
                }
            }
        }
        SnackbarHost(viewModel.snackbarHelper, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The title opens the condition, and each cell in the row below opens that item.
 */
@Composable
private fun SavedSearchConditionRow(
    condition: SavedSearchConditionListItem,
    onClick: () -> Unit,
    onItemClick: (MyListItem) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(
            text = condition.title,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Every element must be a MyListItem; the cast throws for any other type.
            itemsIndexed(condition.condition.items) { _, item ->
                val listItem = item as MyListItem
                // Tapping a cell hands that item to onItemClick, which sends its itemId as an
                // ItemIdAction.
                MyListItemCell(listItem, false, { onItemClick(listItem) }, null)
            }
        }
    }
}

/**
 * Centres the text with the given action below it; the empty-list case passes an action that draws
 * nothing.
 */
@Composable
private fun Message(text: String, action: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text)
        action()
    }
}
