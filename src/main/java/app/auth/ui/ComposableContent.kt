/*
 * Wraps the phone input content in the error dialog host and gives it a dismiss callback kept
 * across recompositions.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

@Composable
fun ComposableContent(
    viewModel: UserRegistrationVerificationViewModel,
    onEvent: (PhoneNumberEvent) -> Unit,
) {
       val onErrorDismiss = androidx.compose.runtime.remember(viewModel) { DismissErrorCallback(0, viewModel) }
       // The content is passed as a lambda, so showErrorDialogs decides where AuthContentLambda is
       // drawn.
       val mainContentR2: @Composable () -> Unit = { AuthContentLambda(viewModel, onEvent) }

    AuthScreens.showErrorDialogs(
        state = viewModel.stateHolder,
        onDismissError = onErrorDismiss,
        content = mainContentR2
    )
}
