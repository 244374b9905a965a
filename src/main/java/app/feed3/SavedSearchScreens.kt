/*
 * Composables for the saved-search feed. SavedSearchContent derives loading and refreshing flags
 * from uiState.state. It hosts FeedScreen inside a pull-to-refresh container and passes every
 * callback through unchanged. ConditionCard renders condition rows in a LazyColumn bound to
 * state.listState, building them through conditionItems. It hands onReachedBottom to pageEffect
 * with that same list state.
 */
package app.feed3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.designsystem.LocalAppColors
import app.itemlist.ui.FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload
import app.itemlist.ui.PageState
import app.itemlist.ui.isLoadingState
import mylist.model.MyListItem
import app.theme.ListDimens
import app.theme.WindowSizeUtils
import app.ui.IconLabelPair
import app.ui.PullRefreshContainer
import app.ui.maxContentWidth
import app.ui.pageEffect
import jp.co.ixralia.fril.ui.components.verticalScrollbar

@Composable
fun SavedSearchContent(
    uiState: FeedState,
    onReachedBottom: () -> Unit,
    onRefresh: () -> Unit,
    onReloadWhenError: () -> Unit,
    onConditionClick: (Int, ItemDetailOrderPayload) -> Unit,
    onConditionMenuButtonClick: (Int) -> Unit,
    onConfirmDeleteCondition: (Int, ItemDetailOrderPayload) -> Unit,
    onConditionNotificationEnabledChange: (Int, ItemDetailOrderPayload, Boolean) -> Unit,
    onItemClick: (Int, Int, MyListItem) -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: IconLabelPair
) {
    // Loading and refreshing are separate flags: isLoading turns off pull-to-refresh, while only
    // PageState.Refreshing shows the refresh indicator.
    val isLoading = isLoadingState(uiState.state)
    val isRefresh = uiState.state == PageState.Refreshing
    // The pull gesture is disabled while loading, so a refresh cannot start over a load in
    // progress.
    PullRefreshContainer(
        modifier = modifier,
        onRefresh = onRefresh,
        refreshing = isRefresh,
        enabled = !isLoading
    ) {
        // FeedScreen receives the same isLoading value, so the container and the screen act on one
        // computed flag.
        FeedScreen(
            state = uiState,
            isLoading = isLoading,
            onReloadWhenError = onReloadWhenError,
            onReachedBottom = onReachedBottom,
            onConditionClick = onConditionClick,
            onConditionMenuButtonClick = onConditionMenuButtonClick,
            onConfirmDeleteCondition = onConfirmDeleteCondition,
            onNotificationEnabledChange = onConditionNotificationEnabledChange,
            onItemClick = onItemClick,
            placeholderState = placeholderState
        )
    }
}

/**
 * The caller supplies isLoading, which both blocks user scrolling and is passed on to
 * conditionItems.
 */
@Composable
fun ConditionCard(
    state: FeedState,
    onReachedBottom: () -> Unit,
    onConditionClick: (Int, ItemDetailOrderPayload) -> Unit,
    onMenuClick: (Int) -> Unit,
    onConfirmDelete: (Int, ItemDetailOrderPayload) -> Unit,
    onNotificationChange: (Int, ItemDetailOrderPayload, Boolean) -> Unit,
    onItemClick: (Int, Int, MyListItem) -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    placeholderState: IconLabelPair
) {
    // Background for each list row, not for the list itself
    val containerBackground = Modifier
        .maxContentWidth(ListDimens.contentMaxWidth)
        .background(
            color = LocalAppColors.current.background,
            shape = RectangleShape
        )
    // Read from WindowSizeUtils on each composition and passed to conditionItems.
    val isWideScreen = WindowSizeUtils.minDimension.isWideScreen
    // The same listState drives the list, its scrollbar and pageEffect; user scrolling is off
    // while loading.
    LazyColumn(
        state = state.listState,
        userScrollEnabled = !isLoading,
        modifier = modifier
            .fillMaxSize()
            .verticalScrollbar(state.listState)
    ) {
        conditionItems(
            uiState = state,
            containerBackground = containerBackground,
            placeholderState = placeholderState,
            onConditionMenuButtonClick = onMenuClick,
            onConditionClick = onConditionClick,
            onConfirmDeleteCondition = onConfirmDelete,
            onConditionNotificationEnabledChange = onNotificationChange,
            onItemClick = onItemClick,
            isLoading = isLoading,
            isWideScreen = isWideScreen
        )
    }
    // Placed after the LazyColumn and given the same listState, so it observes the list the user
    // scrolls.
    pageEffect(
        state = state.listState,
        onReachedBottom = onReachedBottom
    )
}
