/*
 * Provides another enter transition that takes no arguments: invoking it with a navigation
 * transition scope returns that scope's Left slide-in, with no fields to change the result.
 */
package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class FirstPageEnterB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides in from direction 0 (Left), the same call as FirstPageEnter.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideIntoContainer(SlideDirection.Left)
    }
}
