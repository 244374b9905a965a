package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class SecondPageEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides in from direction 1 (Right), the same call as SecondPageEnterB.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideIntoContainer(SlideDirection.Right)
    }
}
