/*
 * Returns a slide transition for a navigation destination, picked by a selector fixed at
 * construction. Unlike ComposableSwitch and ComposableSwitchC, its enter and exit slides use
 * opposite directions, and the result is typed as Any.
 */
package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class ComposableSwitchB(
    private val kind: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Kind 0 slides in (Right); any other kind slides out (Left).
        return when (kind) {
            0 -> scope.slideIntoContainer(SlideDirection.Right)
            else -> scope.slideOutOfContainer(SlideDirection.Left)
        }
    }
}
