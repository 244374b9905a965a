/*
 * Runs confirmFinishEvent on the app's default dispatcher and suspends until it returns.
 */
package app.exhibit

import kotlinx.coroutines.withContext

suspend fun ListingConfirmationViewModel.initialize() {
    withContext(app.constants.AppServices.default) {
        confirmFinishEvent()
    }
}
