/*
 * Serves as the composable body of a navigation destination: it calls showErrorDialogs for the
 * view model's state holder, with AuthScreenContent2 as the content.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

class AuthComposableRoute(
    private val viewModel: UserRegistrationVerificationViewModel,
    private val state: NavHostController,
    private val onNavigate: (ListingViewModel) -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit  {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // remember keyed on the view model, and below on the controller, keeps the same action
        // instances across recompositions and builds new ones only when that key changes.
        showErrorDialogs(stateHolder = viewModel.stateHolder, onDismissRequest = remember(viewModel) {
            SwitchedDismissAction(0, viewModel)
        }, onResultReceived = remember(state) {
            SwitchedResultAction(0, state)
        }, content = AuthScreenContent2(viewModel, onNavigate))
    }
}
