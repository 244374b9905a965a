/*
 * Composes the item list in two layers. ItemListScreen wraps a paged list scaffold in pull to
 * refresh and computes the first-loading flag once from the list load state. It hands that flag to
 * both the refresh box and the scaffold, so they agree on the same state. ItemListBody lays the
 * rows out in a LazyColumn with a scrollbar and a retry effect. It builds the column content
 * through remember, so the content lambda is rebuilt only when one of its keys changes.
 */
package app.item.list

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.listItemStyle
import app.ui.IconLabelPair
import app.ui.LazyBodyEffect
import app.ui.PullRefreshBox
import app.ui.itemStyle
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar as verticalScrollbar
import mylist.model.MyListItem
import app.itemlist.ui.ItemModel
import pagedlist.LoadState
import pagedlist.isFirstLoading

@Composable
fun ItemListScreen(
    uiState: ItemModel<MyListItem>,
    @StringRes emptyMessageResId: Int,
    onReachedBottom: () -> Unit,
    onRefresh: () -> Unit,
    onReloadWhenError: () -> Unit,
    onItemClick: (Int, MyListItem) -> Unit,
    onItemCheckChange: ((MyListItem, Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    isNotSoldScreen: Boolean,
    emptyMessagePair: IconLabelPair,
) {
    val show = isFirstLoading(uiState.listLoadState)
    // Pull to refresh is disabled while the first page is loading.
    PullRefreshBox(
        refreshing = uiState.listLoadState == LoadState.Refreshing,
        onRefresh = onRefresh,
        enabled = !show,
        modifier = modifier,
    ) {
        PagedLazyColumnScaffold(
            uiState = uiState,
            isFirstLoading = show,
            emptyMessageResId = emptyMessageResId,
            onReachedBottom = onReachedBottom,
            onReloadWhenError = onReloadWhenError,
            onItemClick = onItemClick,
            onItemCheckChange = onItemCheckChange,
            isNotSoldScreen = isNotSoldScreen,
            emptyMessagePair = emptyMessagePair,
        )
    }
}

@Composable
fun ItemListBody(
    state: ItemModel<MyListItem>,
    onRetry: () -> Unit,
    onItemClick: (Int, MyListItem) -> Unit,
    onItemCheckChange: ((MyListItem, Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    isNotSoldScreen: Boolean,
    scrollLocked: Boolean,
    emptyMessagePair: IconLabelPair,
) {
    // Each row gets the shared list item style, with the theme's surface color as its background.
    val itemModifier = Modifier
        .itemStyle(listItemStyle())
        .background(MaterialTheme.colorScheme.surface)
    val itemHolder = state.layoutState
    // The scrollbar reads the same layout state that the column is given, so it follows the
    // column's scroll position.
    val columnModifier =
        modifier.fillMaxWidth(1.0f).verticalScrollbar(state.layoutState)
    val content = remember(
        scrollLocked,
        state,
        onItemCheckChange,
        onItemClick,
        itemModifier,
        isNotSoldScreen,
        emptyMessagePair,
    ) {
        ItemListContent(
            state,
            itemModifier,
            emptyMessagePair,
            onItemCheckChange,
            onItemClick,
            scrollLocked,
            isNotSoldScreen,
        )
    }

    // scrollLocked both disables user scrolling here and is passed into the content, so the column
    // and its rows see the same lock.
    LazyColumn(
        modifier = columnModifier,
        state = itemHolder,
        userScrollEnabled = !scrollLocked,
        content = content,
    )

    // LazyBodyEffect is given the same layout state as the column, index 0 as its first item and
    // the retry callback.
    LazyBodyEffect(
        layout = state.layoutState,
        firstItemIndex = 0,
        onRetry = onRetry,
    )
}
