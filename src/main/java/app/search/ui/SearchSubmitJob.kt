package app.search.ui

import ads.identifier.SearchUrlBuilder
import app.common2.ErrorMessages
import app.itemdetail.SearchResultItem
import sell.PostLikeItemRequestParam
import app.postlike.LikeSource
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class SearchSubmitJob(
    val viewModel: SearchViewModel,
    val item: SearchResultItem,
    val liked: Boolean
) {

    /**
     * Posts the like with a URL built from the current query, screen, search id and region; on
     * failure the liked flag is reverted.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val searchState = viewModel.state
        val url = SearchUrlBuilder.build(
            searchState.query(),
            viewModel.screenName,
            viewModel.searchId(),
            viewModel.userState.current().profile.region
        )
        // The middle argument is passed as zero here.
        val param = PostLikeItemRequestParam(item.itemKey, 0, item)
        val result = viewModel.likeRepository.postLike(param, url, LikeSource.Search)
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure, flip the like state back and show the error.
            viewModel.updateLiked(!liked, item.id)
            // An open sheet is closed before the error is shown, so the error is not hidden behind
            // it.
            val searchStore = searchState.store
            searchStore.currentSheet()?.dismiss()
            searchStore.showError(ErrorMessages.toUiError(error))
        }
    }
}
