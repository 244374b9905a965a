/*
 * Builds the item detail UI by placing ItemDetailScreen on a Surface with the theme's background
 * colour. The state objects come from the activity's view models, and the activity's dispatch
 * methods are wired in as callbacks.
 */
package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.throttleFunction1
import app.common2.throttleFunction2
import app.itemdetail.action.ItemDetailScreen
import app.itemdetail.action.ItemRecommendClickAction

@Composable
internal fun ItemDetailThemeContent(activity: ItemDetailActivity) {
    Surface(color = MaterialTheme.colors.background) {
        // Click callbacks go through throttleFunction1 or throttleFunction2, but onViewContent and
        // onFetchRecommendedItems are passed as plain references. remember(activity) keeps one
        // ItemRecommendClickAction across recompositions for as long as the activity stays the
        // same.
        ItemDetailScreen(
            midalioState = activity.midalioViewModel().buttonUiState,
            itemDetailUiState = activity.itemDetailViewModel().uiState,
            categoryFeatures = activity.itemDetailViewModel().categoryFeatures,
            reviewDetailUiState = activity.reviewViewModel().reviewDetailUiState,
            commentsUiState = activity.commentsViewModel().commentListState,
            loadingState = activity.itemDetailViewModel().loadingState,
            onClickItemAction = (activity::dispatchItemInfoClickActions).throttleFunction1(),
            onClickAction = (activity::dispatchItemDetailClickActions).throttleFunction1(),
            onClickSellerActionProductZone = (activity::dispatchItemDetailSellerClickActions).throttleFunction1(),
            onClickCommentAction = (activity::dispatchItemDetailCommentClickActions).throttleFunction1(),
            onViewContent = activity.itemDetailViewModel()::onViewContent,
            onClickRecommendedItemAction = remember(activity) { ItemRecommendClickAction(activity) }.throttleFunction2(),
            onItemClick = (activity::dispatchStockItemsClickActions).throttleFunction1(),
            onFetchRecommendedItems = activity.itemDetailViewModel()::fetchRecommendedItems,
            screenState = activity.screenState
        )
    }
}
