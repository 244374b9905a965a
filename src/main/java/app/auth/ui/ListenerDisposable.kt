/*
 * Removes a destination-change listener from the navigation controller when this effect result is
 * disposed, so it stops receiving navigation callbacks.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController

internal class ListenerDisposable(
    private val navController: NavHostController,
    private val listener: NavDestinationListener,
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
