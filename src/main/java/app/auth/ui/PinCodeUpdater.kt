package app.auth.ui

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import kotlin.jvm.functions.Function2

/**
 * Same write as PinCodeSetter, storing the entered code at its index in the pin code list.
 */
class PinCodeUpdater(private val state: UserRegistrationVerificationViewModel) : Function2<Int, String, Unit> {
	override fun invoke(index: Int, pinCode: String) {
		state.state.pinCodes.set(index, pinCode)
	}
}
