/*
 * Renders one navigation destination by wrapping the PIN input content in AuthScreen, together
 * with the view model's state and two callbacks. Each callback is remembered with its own input as
 * the key, so it is rebuilt only when state or navViewModel changes, not on every recomposition.
 */
package app.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import kotlin.jvm.functions.Function1

class NavScreenContent(private val navViewModel: Y2.a0_2, private val state: UserRegistrationVerificationViewModel, private val onNavigate: Function1<ListingViewModel, Unit>) {
	@Composable
	fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
		val stateCallback = remember(state) { ComposableSettingsRow(0, state) }
		val navCallback = remember(navViewModel) { SettingItem(navViewModel) }
		AuthScreen(state.state, stateCallback, navCallback) {
			PinInputContent(state, onNavigate).Content()
		}
	}
}
