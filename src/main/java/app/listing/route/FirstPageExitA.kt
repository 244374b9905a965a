/*
 * Gives a fixed exit transition: each invocation returns the navigation scope's Left slide-out,
 * and with no constructor parameters every instance behaves identically.
 */
package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class FirstPageExitA : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides out towards direction 0 (Left), the same call as FirstPageExit.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideOutOfContainer(SlideDirection.Left)
    }
}
