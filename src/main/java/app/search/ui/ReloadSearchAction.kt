/*
 * A reload callback that marks the ranking screen as loading and restarts the search for the view
 * model's current ranking id.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel
import kotlinx.coroutines.launch

class ReloadSearchAction(
    val viewModel: RankingDetailViewModel,
) : () -> Unit {
    override fun invoke() {
            val id = this.viewModel.rankingId
            // Setting this before the launch shows loading before the coroutine starts.
            this.viewModel.uiState.loadState = LoadState.Loading
            // Reloads the current ranking id.
            this.viewModel.viewModelScope.launch { LoadSearchResultsCoroutine(this@ReloadSearchAction.viewModel, id)(this) }
        }
}
