/*
 * Gives ListingConfirmationViewModel the step that gathers profile and SMS verification results.
 * It then submits the listing, falls back to onPostClick, or logs the failure and shows a toast.
 */
package app.exhibit

import app.common2.toUiError
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Fetches both flags in parallel; submits only when both hold, otherwise reports the first failure.
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun ListingConfirmationViewModel.loadAll() {
    coroutineScope {
        val profileResult = async {
            requiredProfileRepository.getEditableProfile()
        }
        val verificationResult = async {
            smsVerificationStatusRepository.fetchVerificationStatus()
        }
        // After awaitAll both Deferreds are complete, so getCompleted below cannot hit an
        // unfinished one; failures are read from the Result values.
        awaitAll(profileResult, verificationResult)
        val pr = profileResult.getCompleted()
        val vr = verificationResult.getCompleted()

        if (pr.isSuccess && vr.isSuccess) {
            // A successful but null value counts as false, so the listing is not submitted
            // directly.
            val isProfileRequired = pr.getOrNull() ?: false
            val verificationStatus = vr.getOrNull()
            val isSmsVerified = verificationStatus?.isVerified ?: false
            // The flags are saved before branching. For example, required true and verified false
            // stores (true, false), hides loading and calls onPostClick.
            verificationStatusDelegate = ListingConfirmationViewModel.SavedFlags(isProfileRequired, isSmsVerified)
            if (isProfileRequired && isSmsVerified) {
                submitListing()
            } else {
                hideLoading()
                onPostClick()
            }
        } else {
            // When both calls fail, the profile error is the one reported.
            val error = pr.exceptionOrNull() ?: vr.exceptionOrNull()
            val checkedError = if (error != null) {
                error
            } else {
                requireNotNull(error)
            }
            app.exception.Logger.error(checkedError)
            hideLoading()
            // The error is logged and loading hidden before the mapped UI error goes out as a
            // toast event.
            val uiError = toUiError(checkedError)
            events.send(ListingConfirmationViewModel.UiEvent.ShowToast(uiError))
        }
    }
}
