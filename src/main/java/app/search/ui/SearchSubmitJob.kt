package app.search.ui

import ads.identifier.SearchUrlBuilder
import app.common2.ErrorMessages
import app.itemdetail.ItemId
import app.itemdetail.SearchResultItem
import sell.PostLikeItemRequestParam
import app.postlike.PostLikeMapper
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchSubmitJob(
    val viewModel: SearchViewModel,
    val item: SearchResultItem,
    val liked: Boolean
) {

    /**
     * Posts the like with a URL built from the current condition, page, last item and API base URL;
     * on failure the liked flag is reverted.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val searchState = viewModel.filterStore
        val url = SearchUrlBuilder.buildUrl(
            searchState.getCondition(),
            viewModel.page,
            viewModel.lastItemId().value,
            viewModel.serverEnvRepository.value.hostEnv.apiBaseUrl
        )
        // The middle argument is passed as zero here.
        val param = PostLikeItemRequestParam(item.isLiked, 0, item)
        val result = viewModel.useCasePostLikeItems.like(param, url, PostLikeMapper.CancelMapper)
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure, flip the like state back and show the error.
            viewModel.updateItemLiked(!liked, ItemId(item.itemId))
            // An open sheet is closed before the error is shown, so the error is not hidden behind
            // it.
            val snackbarState = searchState.snackbarState
            snackbarState.currentSnackbar?.dismiss()
            snackbarState.showSnackbar(ErrorMessages.toUiError(error))
        }
    }
}
