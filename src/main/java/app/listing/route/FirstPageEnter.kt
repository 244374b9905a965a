package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class FirstPageEnter : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides in from direction 0 (Left), the same call as FirstPageEnterA and FirstPageEnterB.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideIntoContainer(SlideDirection.Left)
    }
}
