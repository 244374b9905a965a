package jp.co.ixralia.fril.ui.auth

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import signup.AuthScreen

/**
 * Shell for the verification activity, forwarding screen events to its onEvent.
 */
@Composable
internal fun VerificationScaffold(activity: UserRegistrationVerificationActivity) {
    Surface(
        color = MaterialTheme.colors.a(),
    ) {
        // Unlike the registration shell, no back press action is passed here.
        AuthScreen(
            activity::onEvent,
            null,
            null,
        )
    }
}
