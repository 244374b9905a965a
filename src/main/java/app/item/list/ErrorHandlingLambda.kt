/*
 * Sends a like change for one item; when the call fails, puts the item's like count and state back
 * on every page and shows the error in a snackbar.
 */
package app.item.list

import app.common2.ErrorMessages
import app.postlike.PostLikeMapper.LikeTrackMapper
import mylist.model.MyListItem
import sell.PostLikeItemRequestParam

internal suspend fun ErrorHandlingLambda(params: MyListItem, viewModel: LikedItemsViewModel) {
    val request = PostLikeItemRequestParam(params.isLiked, params.likeCount, params)
    val result = viewModel.postLikeItemsUseCase.like(request, null, LikeTrackMapper)
    val e = result.exceptionOrNull()
    if (e != null) {
        // Restores the item in all pages and reports the failure.
        viewModel.updateAllPages(params.likeCount, params.itemId, params.isLiked)
        val snackbarHelper = viewModel.snackbarHostState
        // Dismissing the shown snackbar first lets the error appear at once instead of queueing
        // behind it.
        snackbarHelper.currentSnackbar?.dismiss()
        val uiString = ErrorMessages.toUiError(e)
        snackbarHelper.showSnackbar(uiString)
    }
}
