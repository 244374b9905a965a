/*
 * Resets the snackbar by replacing the value of snackbarState with a default SnackbarState.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel
import profile.SnackbarState

class ResetStateAction(private val receiver: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.snackbarState.value = SnackbarState()
    }
}
