/*
 * Chooses one of two Left-direction slide transitions for a navigation destination and returns it
 * as Any. kind is fixed at construction, so one instance always yields the same transition kind.
 */
package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class ComposableSwitch(
    private val kind: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Kind 0 slides out (Left); any other kind slides in (Left).
        return when (kind) {
            0 -> scope.slideOutOfContainer(SlideDirection.Left)
            else -> scope.slideIntoContainer(SlideDirection.Left)
        }
    }
}
