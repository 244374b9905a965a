/*
 * Shows the failure as an error message using the dialog's context, then dismisses the dialog,
 * allowing state loss.
 */
package app.dialog

import app.common2.ErrorMessages

internal class ErrorDismissHandler(private val dialog: SizeSelectDialog) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        ErrorMessages.showError(dialog.requireContext(), error)

        dialog.dismissAllowingStateLoss()
    }
}
