/*
 * Callback that writes the given PIN string into the view model's pinDigits under the given index,
 * replacing the earlier value.
 */
package app.auth.ui

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class PinCodeSetter(private val viewModel: UserRegistrationVerificationViewModel) : (Int, String) -> Unit {
	override fun invoke(index: Int, pinCode: String) {
		viewModel.stateHolder.pinDigits[index] = pinCode
	}
}
