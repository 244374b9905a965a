package app.auth.ui

import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import kotlin.jvm.functions.Function2

/**
 * Stores the entered code at its position in the pin code list; the index must already exist in
 * that list.
 */
class PinCodeSetter(private val state: UserRegistrationVerificationViewModel) : Function2<Int, String, Unit> {
	override fun invoke(index: Int, pinCode: String) {
		state.state.pinCodes.set(index, pinCode)
	}
}
