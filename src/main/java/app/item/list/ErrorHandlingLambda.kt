package app.item.list

import app.common2.ErrorMessages
import app.postlike.LikeTrackMapper
import mylist.model.MyListItem
import sell.PostLikeItemRequestParam

/**
 * Sends the like state held in params; on failure the pages are set back to the count and flag
 * from params.
 */
internal suspend fun ErrorHandlingLambda(params: MyListItem, viewModel: LikedItemsViewModel) {
    val request = PostLikeItemRequestParam(params.isLiked, params.itemId, params)
    val result = viewModel.postLikeItemsUseCase.invoke(request, null, LikeTrackMapper)
    val e = result.exceptionOrNull()
    if (e != null) {
        // Restores the item in all pages and reports the failure.
        viewModel.updateAllPages(params.itemId, params.likeCount, params.isLiked)
        val snackbarHelper = viewModel.snackbarHelper
        // Any visible snackbar is dismissed first so the error message is not queued behind it.
        snackbarHelper.currentSnackbar?.dismiss()
        val uiString = ErrorMessages.toUiString(e)
        snackbarHelper.showSnackbar(uiString)
    }
}
