/*
 * Supplies a navigation exit animation. Given the transition scope between two back-stack entries,
 * it returns the outgoing content sliding out of the container with SlideDirection.Right.
 */
package album.picker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Slides the screen out towards the right (slide direction 1).
 */
class ExitTransitionLambda : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Only the direction is passed, so the offset and the animation spec are
        // slideOutOfContainer's defaults.
        return scope.slideOutOfContainer(SlideDirection.Right)
    }
}
