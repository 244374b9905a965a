/*
 * Saves the current draft for a guest user and only logs any failure.
 */
package app.listing2

import logging.Logger

private suspend fun ListingViewModel.saveGuestDraft() {
    guestDraftRepository.save(currentDraft())
        .onFailure { e ->
            Logger.log(RuntimeException("Failed to save draft for guest", e))
        }
}
