/*
 * Renders the draft dialog as a navigation destination's composable content. System back pops the
 * controller's back stack. Dialog actions go to a ScanResultHandler, which forwards edit requests
 * to onResult or pops the stack when the draft is cleared.
 */
package app.listing.route

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.button.NavEvent
import app.draft.DraftDialogScreen
import app.draft.DraftsViewModel

// Draft出品ページ
class ListingPrePageScreen(
    private val navigator: NavHostController,
    private val onResult: (NavEvent) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The remembered lambda ends in Unit because popBackStack returns a Boolean, and onBack
        // expects a function returning Unit.
        BackHandler(
            onBack = remember(navigator) {
                { navigator.popBackStack(); Unit }
            }
        )

        // The handler is keyed on both captured values, so it is rebuilt only when the callback or
        // the controller changes.
        val back = remember(onResult, navigator) {
            ScanResultHandler(navigator, onResult)
        }

        DraftDialogScreen(
            transitionEvent = back,
            viewModel = hiltViewModel<DraftsViewModel>()
        )
    }
}
