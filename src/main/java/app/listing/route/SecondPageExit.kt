package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class SecondPageExit : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides out towards direction 1 (Right), the same call as SecondPageExitB.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideOutOfContainer(SlideDirection.Right)
    }
}
