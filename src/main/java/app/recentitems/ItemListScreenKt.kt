/*
 * Builds the recently viewed item list: a pull-to-refresh container around a lazy column whose
 * rows come from LazyListBuilder. Loading and refresh flags are derived from the model's
 * listLoadState and passed down.
 */
package app.recentitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.itemlist.ui.ItemModel
import app.itemlist.ui.LoadState
import app.itemlist.ui.isLoadingState
import app.theme.ListDimens
import app.ui.PlaceholderState
import app.ui.PullRefreshContainer
import app.ui.pageEffect
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar
import mylist.model.MyListItem

@Composable
fun ItemListScreen(
    uiState: ItemModel<MyListItem>,
    onReachedBottom: () -> Unit,
    onRefresh: () -> Unit,
    onReloadWhenError: () -> Unit,
    onItemClick: (Int, MyListItem) -> Unit,
    onLikedChange: (MyListItem, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState? = null
) {
    // While the list is loading, both pull-to-refresh and user scrolling are turned off.
    val isLoading = isLoadingState(uiState.listLoadState)
    // The refresh indicator shows only for LoadState.Refreshing, not for other loading states.
    val isRefreshing = uiState.listLoadState == LoadState.Refreshing
    PullRefreshContainer(
        modifier = modifier,
        onRefresh = onRefresh,
        refreshing = isRefreshing,
        enabled = !isLoading
    ) {
        ItemListContent(
            uiState = uiState,
            onReachedBottom = onReachedBottom,
            onItemClick = onItemClick,
            onItemLikeToggle = onLikedChange,
            isLoading = isLoading,
            placeholderState = placeholderState
        )
    }
}

@Composable
fun ItemListContent(
    uiState: ItemModel<MyListItem>,
    onReachedBottom: () -> Unit,
    onItemClick: (Int, MyListItem) -> Unit,
    onItemLikeToggle: (MyListItem, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    placeholderState: PlaceholderState?
) {
    // The scroll state comes from the model rather than being remembered here, so the scroll
    // position lives with uiState.
    val listState = uiState.layoutState
    val spacing = ListDimens.spacing()

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .drawVerticalScrollbar(state = listState),
        state = listState,
        userScrollEnabled = !isLoading,
        content = LazyListBuilder(
            isLoading,
            uiState,
            spacing,
            onItemClick,
            onItemLikeToggle,
            placeholderState
        )
    )

    // Hands onReachedBottom to pageEffect on the same list state that the column scrolls.
    listState.pageEffect(
        action = onReachedBottom,
    )
}
