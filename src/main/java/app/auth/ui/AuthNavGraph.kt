/*
 * Registers four verification destinations on a navigation graph builder, binding each route
 * string to a composable that gets the shared view model and event callback; only the two PIN
 * routes also get the nav controller.
 */
package app.auth.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class AuthNavGraph(
    private val navController: NavHostController,
    private val viewModel: UserRegistrationVerificationViewModel,
    private val onEvent: (PhoneNumberEvent) -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * NavDestinationListener matches these strings against AuthRoute names and treats any other
     * string as SMS.
     */
    override fun invoke(builder: NavGraphBuilder) {

        builder.composable(
            "SMS",
        ) {
            SmsRoute(viewModel, onEvent)
        }

        builder.composable("VOICE_MESSAGE") {
            VoiceMessageRoute(viewModel, onEvent)
        }
        builder.composable("SMS_PIN") {
            SmsPinRoute(navController, viewModel, onEvent)
        }

        builder.composable("VOICE_PIN") {
            VoicePinRoute(navController, viewModel, onEvent)
        }
    }
}
