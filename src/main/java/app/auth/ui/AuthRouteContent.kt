/*
 * Builds a navigation destination's content lambda that passes the view model's state holder, a
 * back handler calling onBack, and the throttled verification content to
 * AuthScreens.showErrorDialogs.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

fun AuthRouteContent(
    viewModel: UserRegistrationVerificationViewModel,
    onEvent: (PhoneNumberEvent) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBack = { viewModel.onBack() }
    AuthScreens.showErrorDialogs(
        stateHolder = viewModel.stateHolder,
        onBack = onBack,
        content = AuthScreenContentLambda(
            viewModel = viewModel,
            onEvent = onEvent
        )
    )
}
