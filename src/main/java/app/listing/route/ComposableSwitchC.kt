/*
 * Returns a Right-direction slide for a navigation destination, either the exit or the enter slide
 * according to kind. The selector is a private val, so one instance keeps producing the same
 * transition, handed back as Any.
 */
package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class ComposableSwitchC(
    private val kind: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        // Kind 0 slides out (Right); any other kind slides in (Right).
        return when (kind) {
            0 -> scope.slideOutOfContainer(SlideDirection.Right)
            else -> scope.slideIntoContainer(SlideDirection.Right)
        }
    }
}
