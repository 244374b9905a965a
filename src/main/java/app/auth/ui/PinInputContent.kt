/*
 * Builds the PIN entry screen from the verification view model. The content callback is throttled
 * before PinCodeScreen receives it, and the PIN-change callback is a PinCodeSetter that is
 * remembered for each view model.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.util.throttleFunction1
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import kotlin.jvm.functions.Function1

class PinInputContent(private val state: UserRegistrationVerificationViewModel, private val content: Function1<ListingViewModel, Unit>) {
	@Composable
	internal fun Content() {
		val throttledContent = throttleFunction1(0, content)
		val onPinCodeChange = remember(state) {
			PinCodeSetter(state)
		}
		PinCodeScreen(state.state, throttledContent, onPinCodeChange, Modifier)
	}
}
