/*
 * Renders the auth screen on a background-coloured surface and passes the activity's handleEvent
 * in as the screen's event callback.
 */
package jp.co.ixralia.fril.ui.auth

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.auth.ui.AuthScreens

@Composable
internal fun VerificationScaffold(activity: UserRegistrationVerificationActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        AuthScreens.AuthScreen(activity::handleEvent)
    }
}
