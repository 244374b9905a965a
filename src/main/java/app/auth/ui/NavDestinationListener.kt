/*
 * On each navigation change, sets the view model's route from the new destination, resets the PIN
 * to four empty digits, cancels any verification job unless the destination is SMS_PIN, then logs
 * a page view.
 */
package app.auth.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

internal class NavDestinationListener(
    private val viewModel: UserRegistrationVerificationViewModel,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Destinations without a route change nothing, and unknown routes fall back to SMS.
        val route = destination.route ?: return
        val routeEnum =
            AuthRoute
                .entries
                .find { it.name == route }
                ?: AuthRoute.SMS
        viewModel.route = routeEnum
        viewModel.stateHolder.pinDigits.clear()
        // Four slots is the count VerificationScreen needs filled before enabling its submit
        // button.
        repeat(4) {
            viewModel.stateHolder.pinDigits.add("")
        }
        if (routeEnum != AuthRoute.SMS_PIN) {
            viewModel.verificationJob?.cancel()
        }
        viewModel.trackPageView()
    }
}
