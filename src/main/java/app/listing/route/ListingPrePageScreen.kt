package app.listing.route

import Y2.a0_2
import Y2.j_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.button.NavEvent
import app.draft.DraftDialogScreen
import app.draft.DraftsViewModel
import app.state.BackHandler
import c0.r_2

// Draft出品ページ
class ListingPrePageScreen(
    private val navigator: a0_2,
    private val onResult: (NavEvent) -> Unit
) : (r_2, j_2) -> Unit {
    @Composable
    override fun invoke(
        scope: r_2,
        entry: j_2
    ) {
        // Keyed on navigator, so the back action is rebuilt only when the navigator instance
        // changes.
        BackHandler(
            onBack = remember(navigator) {
                BackPressAction(0, navigator)
            }
        )

        // Keyed on both inputs, so a new onResult yields a new handler instead of a stale one.
        val back = remember(onResult, navigator) {
            ScanResultHandler(navigator, onResult)
        }

        DraftDialogScreen(
            onAction = back,
            viewModel = hiltViewModel<DraftsViewModel>()
        )
    }
}
