/*
 * Does the same write as PinCodeSetter: it stores each changed PIN entry in the view model's
 * pinDigits under its index.
 */
package app.auth.ui

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class PinCodeUpdater(private val viewModel: UserRegistrationVerificationViewModel) : (Int, String) -> Unit {
	override fun invoke(index: Int, pinCode: String) {
		viewModel.stateHolder.pinDigits[index] = pinCode
	}
}
