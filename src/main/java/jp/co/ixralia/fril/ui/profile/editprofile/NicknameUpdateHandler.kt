/*
 * Applies nickname edits by clearing the nickname validation error and storing the input cut to 20
 * characters. For example, a 25-character entry keeps only its first 20.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class NicknameUpdateHandler(private val receiver: DetailsViewModel) : Function1<String, Unit> {
    override fun invoke(nickname: String) {
        receiver.validationState = receiver.validationState.copy(nicknameError = null)

        receiver.editableProfile = receiver.editableProfile?.copy(
            nickname = nickname.takeIf { it.length <= 20 } ?: nickname.take(20),
        )
    }
}
