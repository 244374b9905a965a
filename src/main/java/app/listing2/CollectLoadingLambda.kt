/*
 * Collects the repository's authentication events until the flow ends or the caller is cancelled.
 * On each event it sets saveDraftFlag to the inverse of isLoggedIn, so a logged-out event makes
 * the flag true.
 */
package app.listing2

import app.auth.AuthenticationEvent
import app.auth.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Listens to user authentication state and sets the viewModel's saveDraftFlag.
 */
class CollectLoadingLambda(
    private val loadingFlow: UserRepository,
    private val viewModel: ListingViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        loadingFlow.dataFlow.collect(LoadingCollector(viewModel))
    }

    class LoadingCollector(private val viewModel: ListingViewModel) : FlowCollector<AuthenticationEvent> {
        override suspend fun emit(value: AuthenticationEvent) {
            viewModel.saveDraftFlag.value = !value.isLoggedIn
        }
    }
}
