/*
 * Reports an unexpected error as a snackbar shown through the host's current state.
 */
package app.brand

import app.messaging.UiString
import jp.co.ixralia.fril.R

internal class ShowDialogAction(private val viewModel: BrandSearchHost) {
	suspend operator fun invoke() {
		viewModel.state().snackbarHelper.showSnackbar(
			UiString.StringRes(R.string.unexpected_error_occurred)
		)
	}
}
