/*
 * Supplies a navigation enter animation. Given the transition scope between two back-stack
 * entries, it returns the incoming content sliding into the container with SlideDirection.Right.
 */
package album.picker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Slides the screen in towards the right (slide direction 1).
 */
class EnterTransitionLambda : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Only the direction is passed, so the offset and the animation spec are
        // slideIntoContainer's defaults.
        return scope.slideIntoContainer(SlideDirection.Right)
    }
}
