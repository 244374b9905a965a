/*
 * Forwards a cancel click to the view model by offering CancelEvent on its events channel with
 * trySend, which does not suspend.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class CancelButtonClickHandler(private val mViewModel: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        mViewModel.events.trySend(DetailsViewModel.CancelEvent)
    }
}
