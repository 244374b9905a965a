/*
 * Saves a profile image through the uploader with the modify and long-press flags; success reports
 * a resource string and closes the screen, failure is logged and reported as error text.
 */
package app.brands2

import app.common2.ErrorMessages
import logging.Logger
import app.items3.EditableProfile
import app.items3.ProfileException
import ui.appContext
import ui.getString

private suspend fun DetailsViewModel.updateFlag(
    details: EditableProfile,
    shouldModify: Boolean,
    isLongPress: Boolean
) {
    uploader.saveProfileImage(details, shouldModify, isLongPress).onSuccess {
        // isLoading is cleared in both branches, so loading ends whether the save succeeds or
        // fails.
        isLoading.value = false
        getString(2131952007).also {
            message.j(it)
        }
        profileEvent.j(DetailsViewModel.CloseScreen)
    }.onFailure { throwable ->
        Logger.error(throwable)
        isLoading.value = false
        // A ProfileException carries its own message; other errors get generic text.
        failureMessage.j(when (throwable) {
            is ProfileException -> throwable.message
            else -> ErrorMessages.errorText(appContext(), throwable)
        })
    }
}
