package app.listing.route

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavBackStackEntry

internal class SecondPageExitB : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    /**
     * Slides out towards direction 1 (Right), the same call as SecondPageExit.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return scope.slideOutOfContainer(SlideDirection.Right)
    }
}
