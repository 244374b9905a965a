package album.picker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Transition builder for the image viewer route, sliding out towards the right (direction 1).
 */
class ImageViewerRouteBuilder3 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slideOutOfContainer(SlideDirection.Right)
    }
}
