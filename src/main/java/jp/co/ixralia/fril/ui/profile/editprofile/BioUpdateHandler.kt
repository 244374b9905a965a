/*
 * Applies bio edits by first clearing any bio validation error and then storing the text cut to at
 * most 1000 characters. While editableProfile is null, nothing is stored.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class BioUpdateHandler(private val receiver: DetailsViewModel) : Function1<String, Unit> {
    override fun invoke(bio: String) {
        receiver.validationState = receiver.validationState.copy(bioError = null)

        receiver.editableProfile = receiver.editableProfile?.copy(
            bio = bio.takeIf { it.length <= 1000 } ?: bio.take(1000)
        )
    }
}
