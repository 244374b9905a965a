/*
 * Loads the user into the home view model and sets status USER; a failure is logged and sets
 * ERROR.
 */
package app.fragment.tasks

import app.mypage.LoadState2
import jp.co.ixralia.fril.fragment.HomeViewModel
import logging.Logger

class UserProfileLoader(private val viewModel: HomeViewModel) {
    suspend fun load() {
        viewModel.usersRepository.loadUser(null)
            .onSuccess {
                viewModel.user = it
                viewModel.updateStatus(LoadState2.USER)
            }
            .onFailure { error ->
                Logger.error(error)
                // A failed load after an earlier success leaves the USER status in place.
                if (viewModel.uiState.state.value?.index != LoadState2.USER.index) {
                    viewModel.updateStatus(LoadState2.ERROR)
                }
            }
    }
}
