package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

/** The phone number step of the SMS check; sending asks for the code by SMS. */
@Composable
internal fun SmsRoute(viewModel: UserRegistrationVerificationViewModel, onEvent: (PhoneNumberEvent) -> Unit) =
    Content(uiState = viewModel.stateHolder, onClickAction = onEvent, onPhoneNumberChanged = viewModel::updatePhoneNumber)

/** The phone number step of the voice check; sending asks for a call that reads out the code. */
@Composable
internal fun VoiceMessageRoute(viewModel: UserRegistrationVerificationViewModel, onEvent: (PhoneNumberEvent) -> Unit) =
    Content(uiState = viewModel.stateHolder, onClickAction = onEvent, onPhoneNumberChanged = viewModel::updatePhoneNumber)

/** The code step after an SMS; the code fills the four PIN fields, typed or read from the SMS. */
@Composable
internal fun SmsPinRoute(
    navController: NavHostController,
    viewModel: UserRegistrationVerificationViewModel,
    onEvent: (PhoneNumberEvent) -> Unit,
) = PinScreen(viewModel, onEvent)

/** The code step after the call. */
@Composable
internal fun VoicePinRoute(
    navController: NavHostController,
    viewModel: UserRegistrationVerificationViewModel,
    onEvent: (PhoneNumberEvent) -> Unit,
) = PinScreen(viewModel, onEvent)

/**
 * The code step under the error dialog, as the first commit's route (AuthComposableRoute) wraps it: a
 * refused code shows its message, and closing the dialog clears it.
 */
@Composable
private fun PinScreen(viewModel: UserRegistrationVerificationViewModel, onEvent: (PhoneNumberEvent) -> Unit) =
    AuthScreens.showErrorDialogs(viewModel.stateHolder, onDismiss = { viewModel.stateHolder.errorMessage = null }) {
        VerificationScreen(uiState = viewModel.stateHolder, onClickAction = onEvent, onPinCodeChanged = remember(viewModel) { PinCodeSetter(viewModel) })
    }
