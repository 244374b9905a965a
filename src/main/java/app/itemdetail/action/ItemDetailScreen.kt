/*
 * Renders the item detail page as one lazy vertical list whose rows ItemDetailLazyListContent
 * builds from the passed UI states and click dispatchers. The screen keeps no state of its own
 * beyond the list's scroll state, and every user action leaves through the callback parameters.
 * That one list state is shared by the LazyColumn, the effect that collects view-content events
 * and the paging effect that calls onLoad.
 */
package app.itemdetail.action

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.comments.CommentsUiState
import app.itemdetail2.DeliveryUiState
import app.itemdetail2.ItemDetailState
import app.itemlist.ItemListState
import app.review.ReviewFormState
import app.theme.ColorPalette
import app.ui.PlaceholderState
import app.ui.pageEffect
import app.ui.rememberPlaceholderState
import app.webview.di.WebViewJavascriptInterface
import midalio.widget.WidgetState

/**
 * timeMillis defaults to the wall clock on each call, so it changes across recompositions unless
 * the caller passes a fixed value; placeholders default to a remembered state.
 */
@Composable
fun ItemDetailScreen(
    itemInfoViewUiStateHolder: WidgetState,
    itemDetailViewUiState: ItemDetailState,
    itemDetailSubtypesForCategoryFeaturesViewUiState: DeliveryUiState,
    itemDetailSellerViewUiState: ReviewFormState,
    itemDetailCommentViewUiState: CommentsUiState,
    recommendedItemStateHolder: ItemListState,
    dispatchItemInfoClickActions: (ItemInfoClickAction) -> Unit,
    dispatchItemDetailClickActions: (ItemDetailClickAction) -> Unit,
    dispatchItemDetailSellerClickActions: (ItemDetailSellerClickAction) -> Unit,
    dispatchItemDetailCommentClickActions: (ItemDetailCommentClickAction) -> Unit,
    onRecommendedItemClick: (Item, Int) -> Unit,
    dispatchStockItemsClickActions: (StockItemsClickAction) -> Unit,
    onViewContent: (ItemDetailContent) -> Unit,
    onLoad: () -> Unit,
    modifier: Modifier = Modifier,
    placeholders: PlaceholderState = rememberPlaceholderState(),
    timeMillis: Long = System.currentTimeMillis(),
    stateHolder: WebViewJavascriptInterface
) {
    // Remembered so the scroll position survives recomposition; it is also the key and receiver of
    // the effects below.
    val listState = rememberLazyListState()
    // Nested-scroll interop joins this Compose list's scrolling to an enclosing View-system nested
    // scrolling parent.
    LazyColumn(
        modifier = modifier
            .background(
                color = ColorPalette.Granite15,
                shape = RectangleShape
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = listState,
        content = ItemDetailLazyListContent(
            recommendedItemStateHolder = recommendedItemStateHolder,
            placeholders = placeholders,
            onRecommendedItemClick = onRecommendedItemClick,
            itemDetailViewUiState = itemDetailViewUiState,
            dispatchStockItemsClickActions = dispatchStockItemsClickActions,
            itemInfoViewUiStateHolder = itemInfoViewUiStateHolder,
            dispatchItemInfoClickActions = dispatchItemInfoClickActions,
            stateHolder = stateHolder,
            dispatchItemDetailClickActions = dispatchItemDetailClickActions,
            timeMillis = timeMillis,
            itemDetailSubtypesForCategoryFeaturesViewUiState = itemDetailSubtypesForCategoryFeaturesViewUiState,
            itemDetailSellerViewUiState = itemDetailSellerViewUiState,
            dispatchItemDetailSellerClickActions = dispatchItemDetailSellerClickActions,
            itemDetailCommentViewUiState = itemDetailCommentViewUiState,
            dispatchItemDetailCommentClickActions = dispatchItemDetailCommentClickActions
        )
    )

    // Keyed only on listState, so the collector starts once and restarts only if that object
    // changes; new UI state or onViewContent values don't restart it.
    LaunchedEffect(listState) {
        app.itemdetail.action.ItemDetailEventsCollector(
            itemDetailSubtypesForCategoryFeaturesViewUiState = itemDetailSubtypesForCategoryFeaturesViewUiState,
            onViewContent = onViewContent
        )
    }
    // How the value 4 and the onLoad callback are used is decided inside pageEffect.
    listState.pageEffect(
        4,
        onLoad = onLoad
    )
}
