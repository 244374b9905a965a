/*
 * Maps each NavigationEvent to side effects on the AuthUiState it is given. A login event shows
 * loading, navigates to the login route, tracks the click and posts AuthEvent.Login. A guide event
 * posts a ShowGuide with a web URL, and a close event tracks the click and posts AuthEvent.Close.
 */
package app.auth.ui

import analytics.RegistrationCloseClickEvent
import analytics.RegistrationLoginClickEvent
import app.messaging.UiString
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.AuthEvent
import jp.co.ixralia.fril.ui.auth.AuthUiState

class ActionHandler3(
    private val viewModel: AuthUiState,
) : (NavigationEvent) -> Unit {
    override fun invoke(action: NavigationEvent) {
        when (action) {
            NavigationEvent.LoginEvent -> {
                viewModel.loading.update(true)
                viewModel.navController.navigate(viewModel.loginRoute)
                viewModel.analytics.trackEvent(RegistrationLoginClickEvent)
                viewModel.events.post(AuthEvent.Login)
            }

            NavigationEvent.LoginGuideEvent -> {
                // The base URL comes from the server environment provider on every tap rather than
                // being stored, so the guide page follows the current host environment.
                val loginGuideUrl = "${viewModel.serverEnvProvider.get().hostEnv.webBaseUrl}/guide/first/log_in"
                viewModel.events.post(
                    AuthEvent.ShowGuide(
                        title = UiString.StringRes(R.string.auth_login_guide_title),
                        url = loginGuideUrl,
                    ),
                )
            }

            NavigationEvent.CloseEvent -> {
                viewModel.analytics.trackEvent(RegistrationCloseClickEvent)
                viewModel.events.post(AuthEvent.Close)
            }
        }
    }
}
