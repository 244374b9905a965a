/*
 * Suspending callback that shows a fixed string resource through the profile view model's snackbar
 * state. The CoroutineScope argument is not used.
 */
package app.settings.compose

import app.messaging.UiString
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowDialogLambda(
    private val viewModel: EditRequiredProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope) {
        viewModel.uiState.snackbarState.showSnackbar(UiString.StringRes(2131952045))
    }
}
