/*
 * Shows request as a snackbar through the view model's snackbar state, and load returns only when
 * showSnackbar returns.
 */
package app.auth.ui

import app.messaging.UiString
import jp.co.ixralia.fril.ui.auth.AuthUiState

class SuspendLoadLambda(private val viewModel: AuthUiState, private val request: UiString) {
	suspend fun load() {
		viewModel.loadingState.snackbarState.showSnackbar(request)
	}
}
